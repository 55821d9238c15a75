/*
 * Shows a two-tab screen of collected items, with one list fragment per tab. The tab base class
 * pairs titles and fragments by position, and this class only supplies them, sets the title and
 * uses a presenter that does nothing.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;

import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.base.BaseTabListActivity;
import com.talvovel.meeting.homer.article.MeetArticleListFragment;
import com.talvovel.meeting.infomation.InfoListFragment;
import com.talvovel.meeting.mvp.special.NullPresenter;

import java.util.Arrays;
import java.util.List;

public class MyCollectionActivity extends BaseTabListActivity<NullPresenter> {

    @Override
    public List<String> provideTitles() {
        // Titles and fragments are matched by index, so the first title labels the
        // InfoListFragment and the second labels the MeetArticleListFragment.
        return Arrays.asList("收藏的资讯", "收藏的征文");
    }

    @Override
    public List<BaseListFragment> provideFragments() {
        return Arrays.asList(InfoListFragment.newInstance(), MeetArticleListFragment.newInstance());
    }

    @Override
    public NullPresenter loadPresenter() {
        return new NullPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // The base setup runs first, before the title and divider line are set.
        super.initViewData(savedInstanceState);
        setBarTitle("我的收藏");
        setTitleLine();
    }
}
