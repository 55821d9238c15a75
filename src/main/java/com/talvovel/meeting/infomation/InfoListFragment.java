/*
 * Pages through information articles for one classify or for the user's collection. The mode and
 * classify come from the arguments a newInstance factory set. load passes them with a page number
 * to InfoListPresenter, which calls setNewData for page 1 and addNewData for later pages.
 * currentPage holds the last page shown: the first load, a refresh and an error retry reset it to
 * 1, load-more asks for the next page, and only an arrived later page advances it. Row binding and
 * the tap's target are static so other lists can reuse them.
 */
package com.talvovel.meeting.infomation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.information.InformationArticle;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.webpage.BannerWebActivity;
import com.talvovel.meeting.webpage.CollectModel;

import java.util.List;

/**
 * 资讯列表: one classify's information, or the user's collected information.
 */
public class InfoListFragment extends BaseListFragment<InfoListPresenter, InformationArticle> {
    /**
     * Stays empty in collection mode, where the presenter does not use it.
     */
    private String classifyId = "";
    private boolean isFromCollection;
    /**
     * Number of the last page put on screen, starting at 1.
     */
    private int currentPage = 1;

    public static InfoListFragment newInstance(String classifyId) {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putString(PageArgsKeys.ARG_ARTICLE_CLASSIFY_ID, classifyId);
        fragment.setArguments(args);
        return fragment;
    }

    /** The user's collected information. */
    public static InfoListFragment newInstance() {
        InfoListFragment fragment = new InfoListFragment();
        Bundle args = new Bundle();
        args.putBoolean(PageArgsKeys.ARG_FROM_MY_COLLECTION, true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Collection mode is off when the flag is absent, so the classify factory always gives a
        // classify list.
        isFromCollection = getArguments().getBoolean(PageArgsKeys.ARG_FROM_MY_COLLECTION, false);
        if (!isFromCollection) {
            classifyId = getArguments().getString(PageArgsKeys.ARG_ARTICLE_CLASSIFY_ID);
        }
        currentPage = 1;
        load(currentPage);
    }

    private void load(int page) {
        getPresenter().getInformationList(page, classifyId, isFromCollection);
    }

    /** A later page has arrived: only now does the counter move on to it. */
    @Override
    public void addNewData(List<InformationArticle> data) {
        currentPage++;
        super.addNewData(data);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, InformationArticle item) {
        showInformation(helper, item);
    }

    /** One information row, here and in Home's recommended list. */
    public static void showInformation(BaseViewHolder helper, InformationArticle item) {
        helper.setText(R.id.tv_article_title, item.getTitle());
        helper.setText(R.id.tv_article_source, item.getUserName());
        helper.setText(R.id.tv_article_time, item.getCreateDate());
    }

    /** The page of one information item, collectable as information. */
    public static Intent informationPage(Context context, InformationArticle item) {
        return BannerWebActivity.launch(context, DynamicUrls.WEB_PAGE_BASE_URL
                + HttpWebPageAddress.ADDRESS_INFORMATION + HttpWebPageAddress.PARAM_INFORMATION_ID + item.getId(), item.getId(), CollectModel.TYPE_INFORMATION);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting_article;
    }

    @Override
    public InfoListPresenter loadPresenter() {
        return new InfoListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the fragment's own adapter to get the tapped article.
        launchActivity(informationPage(getContext(), this.adapter.getItem(position)));
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the last shown one without moving the counter. If that request
        // fails or returns nothing, the next load-more asks for the same page again. After page 2
        // is shown, this requests 3.
        load(currentPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Back to page 1, whose reply replaces the list rather than appending.
        currentPage = 1;
        load(currentPage);
    }

    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        currentPage = 1;
        load(currentPage);
    }
}
