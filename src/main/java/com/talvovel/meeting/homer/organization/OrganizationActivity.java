/*
 * Hosts the organization's three tabbed pages, with no presenter of its own: people, the expert
 * panel from MastersIntroFragment in its non-meeting mode, and the regulation files.
 */
package com.talvovel.meeting.homer.organization;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.base.BaseTabListActivity;
import com.talvovel.meeting.mvp.special.NullPresenter;

import java.util.Arrays;
import java.util.List;

/**
 * 组织机构: the organization's people, its famous people and its regulations, by tab.
 */
public class OrganizationActivity extends BaseTabListActivity<NullPresenter> {
    @Override
    public NullPresenter loadPresenter() {
        return null;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("组织机构");
        setTitleLine();
        List<Fragment> fragments = Arrays.asList(new OrganizationFragment(),
                MastersIntroFragment.newInstance(false, ""), new RegulationsFilesFragment());
        // Titles pair with fragments by index, so both lists must keep the same order.
        pagerAdapter = new PagerAdapterWithTitle(getSupportFragmentManager(), fragments,
                Arrays.asList("机构人员", "专家团", "规章制度"));
        viewPager.setAdapter(pagerAdapter);
        // A limit equal to the page count keeps every page alive once created, so switching tabs
        // does not rebuild their views.
        viewPager.setOffscreenPageLimit(fragments.size());
        slidingTabLayout.setViewPager(viewPager);
    }
}
