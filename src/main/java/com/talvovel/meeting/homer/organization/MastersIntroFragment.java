/*
 * Lists specialists in a recycler view and opens each one's web page on tap. newInstance records
 * whether the list belongs to a meeting. initView builds the adapter, then through
 * OrganizationModel asks for either that meeting's specialists or the organization's famous list;
 * both replies end in showSpecialists. The shared SpecialistObserver routes server errors, network
 * failures and a needed re-login to the base fragment, so each request supplies only onSuccess.
 * The model is built on the host activity and released in onDestroy.
 */
package com.talvovel.meeting.homer.organization;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullFragment;
import com.talvovel.meeting.bean.meeting.MeetingSpecialistDataBean;
import com.talvovel.meeting.bean.meeting.OrgSpecialist;
import com.talvovel.meeting.bean.training.OrgFamousListDataBean;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

import java.util.List;

/**
 * 专家: a meeting's specialists, or the organization's famous people; each opens its page.
 */
public class MastersIntroFragment extends BaseNullFragment {
    private BaseQuickAdapter<OrgSpecialist, BaseViewHolder> adapter;
    private OrganizationModel model;

    public static MastersIntroFragment newInstance(boolean fromMeeting, String meetingId) {
        MastersIntroFragment fragment = new MastersIntroFragment();
        Bundle args = new Bundle();
        args.putBoolean(PageArgsKeys.ARG_MASTER_FROM_MEETING, fromMeeting);
        // The meeting id is read only when fromMeeting is true; the organization page passes an
        // empty string.
        args.putString(PageArgsKeys.ARG_DETAIL_PAGE_ID, meetingId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_schedule_detail;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        adapter = new BaseQuickAdapter<OrgSpecialist, BaseViewHolder>(R.layout.item_past_thing) {
            @Override
            protected void convert(BaseViewHolder helper, OrgSpecialist item) {
                helper.setText(R.id.tv_past_title, item.getName());
                // The second line joins getTitleslv2Name and the work unit with two spaces.
                helper.setText(R.id.tv_past_time, item.getTitleslv2Name() + "  " + item.getWorkUnit());
                // The logo value is prefixed with IMG_PREFIX before loading.
                GlideUtils.load(GlideUtils.IMG_PREFIX + item.getLogo(), helper.getView(R.id.riv_past_image));
            }
        };
        // The page title is the specialist's name. The URL is the web base, the specialist detail
        // address, the id parameter and the item's id, concatenated in that order.
        adapter.setOnItemClickListener((a, view, position) -> launchActivity(WebPageWithUrlActivity.launch(getContext(),
                adapter.getItem(position).getName(),
                DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SPECIALIST_DETAIL + HttpWebPageAddress.PARAM_SPECIALIST_ID + adapter.getItem(position).getId())));
        RecyclerView recyclerView = getView().findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(adapter);

        // The cast needs an AppCompatActivity host; requests are bound to that activity's
        // lifecycle.
        model = new OrganizationModel((AppCompatActivity) getActivity());
        if (getArguments().getBoolean(PageArgsKeys.ARG_MASTER_FROM_MEETING)) {
            model.getMeetingSpecialist(getArguments().getString(PageArgsKeys.ARG_DETAIL_PAGE_ID),
                    new SpecialistObserver<MeetingSpecialistDataBean>() {
                        @Override
                        public void onSuccess(MeetingSpecialistDataBean data) {
                            showSpecialists(data == null ? null : data.getMeetingSpecialist());
                        }
                    });
        } else {
            model.getOrgFamousList(new SpecialistObserver<OrgFamousListDataBean>() {
                @Override
                public void onSuccess(OrgFamousListDataBean data) {
                    showSpecialists(data == null ? null : data.getOrgFamousList());
                }
            });
        }
    }

    private void showSpecialists(List<OrgSpecialist> specialists) {
        // A null list from either reply reaches the adapter unchanged.
        adapter.setNewData(specialists);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.onDestroy();
        }
    }

    /**
     * Inner rather than static so it can call the fragment's error handlers; abstract so each
     * request supplies its own onSuccess.
     */
    private abstract class SpecialistObserver<T> extends BaseHttpObserver<T> {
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
    }
}
