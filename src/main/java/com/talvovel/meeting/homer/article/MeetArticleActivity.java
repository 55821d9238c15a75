/*
 * Shows essay articles in tabs, one tab per category, each backed by its own list fragment.
 * initViewData starts the category request through the presenter and sets up the title bar and tab
 * strip. The presenter later calls onGetArticleClassify, which adds a leading "全部" category,
 * builds the fragments and titles, and links the pager to the tab strip. The title bar action
 * opens the submission help page in a web view.
 */
package com.talvovel.meeting.homer.article;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.base.BaseTabListActivity;
import com.talvovel.meeting.bean.article.ArticleClassify;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.homer.article.presenter.MeetArticlePresenter;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.talvovel.meeting.widget.titlebar.TitleBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 征文主页面
 */
public class MeetArticleActivity extends BaseTabListActivity<MeetArticlePresenter> {

    /**
     * Container of the tab strip; its width is changed in initViewData so the strip can shrink to
     * its titles.
     */
    @BindView(R.id.ll_tabLayout_parent)
    LinearLayout llTabLayoutParent;

    @Override
    public MeetArticlePresenter loadPresenter() {
        return new MeetArticlePresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // The request is asynchronous, so tabs appear only when the presenter calls
        // onGetArticleClassify back.
        getPresenter().getArticleClassify();

        setBarTitle("征文");
        mTitleBar.addAction(new TitleBar.TextAction("征文提交") {
            @Override
            public void performAction(View view) {
                launchActivity(WebPageWithUrlActivity.launch(MeetArticleActivity.this, "征文提交", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_CONTRIBUTE_HELP));
            }
        });

        //设置tablayout宽度自适应
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) llTabLayoutParent.getLayoutParams();
        lp.width = LinearLayout.LayoutParams.WRAP_CONTENT;
        // The changed params are set back on the view so the new width is applied at the next
        // layout.
        llTabLayoutParent.setLayoutParams(lp);
        // In a strip sized to its titles, each tab takes its own title's width.
        slidingTabLayout.setTabSpaceEqual(false);
        slidingTabLayout.setTabPadding(12);
    }

    /**
     * Inserts into the list it is given rather than a copy, and fails on a null list. For example,
     * three categories from the server give four tabs, with "全部" and an empty id at index 0.
     */
    public void onGetArticleClassify(List<ArticleClassify> articleClassifies) {
        ArticleClassify allClassify = new ArticleClassify();
        allClassify.setId("");
        allClassify.setName("全部");

        articleClassifies.add(0, allClassify);

        List<String> titles = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        for (ArticleClassify info : articleClassifies) {
            titles.add(info.getName());
            fragmentList.add(MeetArticleListFragment.newInstance(info.getId()));
        }
        pagerAdapter = new PagerAdapterWithTitle(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        // Setting the limit to the tab count keeps every page's fragment alive, so each list loads
        // once and keeps its data and position when the user switches tabs.
        viewPager.setOffscreenPageLimit(titles.size());
        slidingTabLayout.setViewPager(viewPager);
    }

}
