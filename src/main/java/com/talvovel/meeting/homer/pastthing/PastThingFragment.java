/*
 * Lists past events page by page and opens one as a web page when tapped. The presenter calls
 * showLatestInformation for page 1, which replaces the rows. It calls showAddedInformation for
 * later pages, which appends the rows and advances currentPage. Refresh and error retry reset the
 * counter to 1; load-more asks for the next page without touching it.
 */
package com.talvovel.meeting.homer.pastthing;

import android.os.Bundle;
import android.view.View;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.homer.Previous;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.utils.glide.GlideUtils;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * description:往届回顾
 */
public class PastThingFragment extends BaseListFragment<PastThingPresenter, Previous> {

    /**
     * Last page shown; it starts at 1 and rises only in showAddedInformation. After page 2 arrives
     * it is 2, so the next scroll asks for page 3.
     */
    private int currentPage = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        getPresenter().getPreviousList(currentPage);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Previous item) {
        helper.setText(R.id.tv_past_title, item.getTitle());
        helper.setText(R.id.tv_past_time, item.getTime());
        GlideUtils.load(GlideUtils.IMG_PREFIX + item.getLogo(),
                helper.getView(R.id.riv_past_image));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_past_thing;
    }

    @Override
    public PastThingPresenter loadPresenter() {
        return new PastThingPresenter();
    }

    /**
     * 点击进入web页面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The URL joins the base URL, the previous-event path, the id parameter name and the
        // tapped row's id. The row is read from this.adapter at that position, not from the
        // adapter argument.
        launchActivity(WebPageWithUrlActivity.launch(getContext(), "",
                DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_PREVIOUS + HttpWebPageAddress.PARAM_PREVIOUS_ID
                        + this.adapter.getData().get(position).getId()));
    }

    @Override
    protected void onErrorRetry() {
        // Resetting before the call makes the presenter see page 1 and replace the rows instead of
        // appending.
        currentPage = 1;
        getPresenter().getPreviousList(currentPage);
    }

    public void showLatestInformation(List<Previous> previousList) {
        setNewData(previousList);
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // The counter moves on only when the page has arrived, so a failed load asks for the same
        // page again on the next scroll.
        getPresenter().getPreviousList(currentPage + 1);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        currentPage = 1;
        getPresenter().getPreviousList(currentPage);
    }

    public void showAddedInformation(List<Previous> previousList) {
        currentPage++;
        addNewData(previousList);
    }
}
