/*
 * Pairs the fragments and titles that subclasses supply into a PagerAdapterWithTitle on the bound
 * ViewPager, then links the tab strip to the pager. Both lists default to empty, which gives an
 * empty pager with no tab strip link.
 */
package com.talvovel.meeting.base;

import android.os.Bundle;

import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.mvp.BasePresenter;

import java.util.Collections;
import java.util.List;

import butterknife.BindView;

/**
 * A screen of list pages under a tab strip: provideTitles and provideFragments pair by index.
 */
public abstract class BaseTabListActivity<P extends BasePresenter> extends BaseActivity<P> {
    @BindView(R.id.slidingTabLayout)
    protected SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    protected ViewPager viewPager;
    protected PagerAdapterWithTitle pagerAdapter;

    public List<String> provideTitles() {
        return Collections.emptyList();
    }

    public List<BaseListFragment> provideFragments() {
        return Collections.emptyList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_tab_list;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        List<BaseListFragment> fragments = provideFragments();
        pagerAdapter = new PagerAdapterWithTitle(getSupportFragmentManager(), fragments, provideTitles());
        viewPager.setAdapter(pagerAdapter);
        // Keeps every page alive off screen so each list keeps its rows; an empty list still
        // passes 1, the pager's smallest limit.
        viewPager.setOffscreenPageLimit(Math.max(1, fragments.size()));
        if (!fragments.isEmpty()) {
            slidingTabLayout.setViewPager(viewPager);
        }
    }
}
