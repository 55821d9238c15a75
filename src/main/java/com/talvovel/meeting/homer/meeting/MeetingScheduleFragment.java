/*
 * Builds a meeting's schedule tabs from the server's list of schedule dates. initView reads the
 * meeting id that newInstance stored in the arguments and asks for the dates. On success,
 * showScheduleTimes makes one ScheduleDetailFragment per tab title and wires the pager to the
 * sliding tab strip. The first tab is always the overview, so the pager has at least one page even
 * when no dates come back. Server errors, network failures and a needed re-login go to the base
 * fragment's handlers.
 */
package com.talvovel.meeting.homer.meeting;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.base.BaseNullFragment;
import com.talvovel.meeting.bean.meeting.MeetingScheduleTimeDataBean;
import com.talvovel.meeting.bean.meeting.ScheduleTime;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.ScheduleDetailFragment;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 会议日程: an overview tab, then a tab per schedule date, each listing that day's sessions.
 */
public class MeetingScheduleFragment extends BaseNullFragment {
    /**
     * Title of the first tab, also handed to its ScheduleDetailFragment in the place of a date.
     */
    private static final String OVERVIEW = "总览";

    public static MeetingScheduleFragment newInstance(String meetingId) {
        MeetingScheduleFragment fragment = new MeetingScheduleFragment();
        Bundle args = new Bundle();
        args.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String meetingId = getArguments().getString(PageArgsKeys.ARG_DETAIL_PAGE_ID);
        RetrofitUtils.getHttpService().getMeetingScheduleTime(meetingId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(getLifecycle()))
                .subscribe(new BaseHttpObserver<MeetingScheduleTimeDataBean>() {
                    @Override
                    public void onSuccess(MeetingScheduleTimeDataBean data) {
                        // A null body is passed on as null dates, which still yields the overview
                        // tab.
                        showScheduleTimes(meetingId, data == null ? null : data.getMeetingScheduleTime());
                    }

                    @Override
                    public void onUnSuccess(String msg) {
                        onApiError(msg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        onNetWorkError(errorMsg);
                    }

                    @Override
                    public void onNeedReLogin() {
                        handleNeedReLogin();
                    }
                });
    }

    private void showScheduleTimes(String meetingId, List<ScheduleTime> times) {
        // The tabs are built into the fragment's view, so a reply that arrives when there is no
        // view is dropped.
        if (getView() == null) {
            return;
        }
        List<String> titles = new ArrayList<>();
        titles.add(OVERVIEW);
        if (times != null) {
            for (ScheduleTime time : times) {
                titles.add(time.getScheduleDate());
            }
        }
        List<Fragment> fragments = new ArrayList<>();
        // Each title doubles as its page's argument: two dates d1 and d2 give titles [总览, d1, d2]
        // and three pages, the first created with 总览 and the others with their own date.
        for (String title : titles) {
            fragments.add(ScheduleDetailFragment.newInstance(meetingId, title));
        }
        ViewPager viewPager = getView().findViewById(R.id.viewPager);
        // The child fragment manager is used because the pages are nested inside this fragment.
        viewPager.setAdapter(new PagerAdapterWithTitle(getChildFragmentManager(), fragments, titles));
        ((SlidingTabLayout) getView().findViewById(R.id.slidingTabLayout)).setViewPager(viewPager);
    }
}
