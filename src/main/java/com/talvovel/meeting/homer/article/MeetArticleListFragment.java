/*
 * One paged article list, either for a single category or for the user's collected articles,
 * picked by the arguments it was created with. initView reads the mode and loads page 1. The
 * presenter answers with showLatestArticle for page 1 and with showAddedArticle for later pages,
 * and only the latter advances currentPage. Refresh and error retry restart from page 1, while
 * load-more asks for the page after currentPage.
 */
package com.talvovel.meeting.homer.article;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.bean.information.InformationArticle;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.homer.article.presenter.ArticleListPresenter;
import com.talvovel.meeting.webpage.BannerWebActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

/**
 *   征文列表
 *
 */
public class MeetArticleListFragment extends BaseListFragment<ArticleListPresenter,InformationArticle> {
    /**
     * Stays "" in collection mode, where it is never sent.
     */
    private String classifyId = "";
    private int currentPage = 1;
    private boolean isFromCollection = false;

    public MeetArticleListFragment() {
    }

    /**
     * Category mode; the collection flag is absent, so initView reads it as false.
     */
    public static MeetArticleListFragment newInstance(String classifyId) {
        MeetArticleListFragment fragment = new MeetArticleListFragment();
        Bundle args = new Bundle();
        args.putString(PageArgsKeys.ARG_ARTICLE_CLASSIFY_ID, classifyId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Collection mode; no category id is stored.
     */
    public static MeetArticleListFragment newInstance() {
        MeetArticleListFragment fragment = new MeetArticleListFragment();
        Bundle args = new Bundle();
        args.putBoolean(PageArgsKeys.ARG_FROM_MY_COLLECTION,true);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Arguments must have been set, which both factories do; a fragment built through the bare
        // constructor would fail here.
        isFromCollection = getArguments().getBoolean(PageArgsKeys.ARG_FROM_MY_COLLECTION,false);
        if(!isFromCollection){
            classifyId = getArguments().getString(PageArgsKeys.ARG_ARTICLE_CLASSIFY_ID);
        }
        currentPage = 1;
        getArticle(currentPage);
    }

    private void getArticle(int page){
        if(isFromCollection){
            getPresenter().getMyCollection(page);
        }else{
            getPresenter().getArticleList(page, classifyId);
        }
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, InformationArticle item) {
        helper.setText(R.id.tv_article_title,item.getTitle());
        helper.setText(R.id.tv_article_source,item.getUserName());
        helper.setText(R.id.tv_article_time,item.getCreateDate());
    }

    @Override
    public ArticleListPresenter loadPresenter() {
        return new ArticleListPresenter();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the item from the fragment's own adapter; the detail URL is the base URL, the
        // detail path, the id parameter name and the item id joined together.
        InformationArticle item = this.adapter.getData().get(position);
        launchActivity(BannerWebActivity.launch(getContext(), DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_CONTRIBUTE_DETAIL + HttpWebPageAddress.PARAM_CONTRIBUTE_ID + item.getId(),item.getId()));
    }

    public void showLatestArticle(List<InformationArticle> list){
        setNewData(list);
    }

    public void showAddedArticle(List<InformationArticle> list){
        // After page 1 is shown, load-more requests page 2, and only on its success does
        // currentPage become 2.
        currentPage++;
        addNewData(list);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page counter advances only when the page has arrived, so a failed load-more asks for
        // the same page again.
        getArticle(currentPage + 1);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentPage = 1;
        getArticle(currentPage);
    }


    @Override
    protected void onErrorRetry() {
        super.onErrorRetry();
        // Retry drops any paging progress and reloads from the first page.
        currentPage = 1;
        getArticle(currentPage);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting_article;
    }
}
