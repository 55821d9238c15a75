/*
 * Pages through the user's schedule entries of one type. The first page is fetched in initView, on
 * refresh and on error retry, and each of these resets currentPage to 1. Load-more asks for the
 * page after currentPage. showLatestSchedule replaces the list, while showAddedSchedule appends to
 * it and advances currentPage. Tapping an entry opens ScheduleDetailActivity with that entry's id.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.mine.ScheduleList;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.mine.presenter.SchedulePresenter;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * Paged list of the user's meetings filtered by type; currentPage tracks the last page shown.
 */
public class ScheduleListFragment extends BaseListFragment<SchedulePresenter, ScheduleList> {

    private String type = "";
    private int currentPage = 1;

    public static ScheduleListFragment newInstance(String type) {
        ScheduleListFragment fragment = new ScheduleListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(PageArgsKeys.ARG_SCHEDULE_TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // type is read once here and reused by every later page request.
        type = getArguments().getString(PageArgsKeys.ARG_SCHEDULE_TYPE);
        currentPage = 1;
        getPresenter().getMySchedule(currentPage, type);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_past_thing;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, ScheduleList item) {

        helper.setText(R.id.tv_past_title, item.getMeetingName());
        helper.setText(R.id.tv_past_time, item.getMeetingStartDate());
        ImageView ivLogo = helper.getView(R.id.riv_past_image);
        GlideUtils.load(GlideUtils.IMG_PREFIX + item.getMeetingLogo(), ivLogo);
    }

    @Override
    public SchedulePresenter loadPresenter() {
        return new SchedulePresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        // The item is looked up by position in the fragment's own adapter field, not in the
        // adapter parameter.
        bundle.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, this.adapter.getData().get(position).getId());
        launchActivity(ScheduleDetailActivity.class, bundle);
    }

    public void showLatestSchedule(List<ScheduleList> latestHot) {
        setNewData(latestHot);
    }

    public void showAddedSchedule(List<ScheduleList> latestHot) {
        // Example: after page 1 arrives, currentPage is 1 and load-more requests 2. When page 2
        // arrives, currentPage becomes 2, so the next request is for 3.
        currentPage++;
        addNewData(latestHot);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Advanced only when the page has arrived, so a failed load asks for the same page again.
        getPresenter().getMySchedule(currentPage + 1, type);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 1 makes the following load-more request page 2 again.
        currentPage = 1;
        getPresenter().getMySchedule(currentPage, type);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Retry restarts from the first page, whichever page had failed.
        currentPage = 1;
        getPresenter().getMySchedule(currentPage, type);
    }
}
