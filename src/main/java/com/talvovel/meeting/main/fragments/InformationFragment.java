/*
 * Builds the information tab pager only after the categories arrive. The view's creation triggers
 * the request, and onGetClassify assembles one title and one InfoListFragment per category, with
 * the presenter's first category always placed ahead of the server's. It then hands them to the
 * pager and links the sliding tab strip to it.
 */
package com.talvovel.meeting.main.fragments;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.talvovel.meeting.R;
import com.talvovel.meeting.adapter.PagerAdapterWithTitle;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.bean.information.InfoClassify;
import com.talvovel.meeting.infomation.InfoListFragment;
import com.talvovel.meeting.main.contract.InformationContract;
import com.talvovel.meeting.main.presenter.InformationPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 资讯: a tab per classify, "全部" first, each a page of InfoListFragment.
 */
public class InformationFragment extends BaseFragment<InformationPresenter>
        implements InformationContract.IInformationView {

    @Override
    public InformationPresenter loadPresenter() {
        return new InformationPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_tab_list;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Nothing is shown in the pager until onGetClassify runs.
        getPresenter().getInfoClassify();
    }

    @Override
    public void onGetClassify(List<InfoClassify> classifyList) {
        List<InfoClassify> classifies = new ArrayList<>();
        classifies.add(getPresenter().getFirstClassify());
        // A null list still leaves one tab, the first category.
        if (classifyList != null) {
            classifies.addAll(classifyList);
        }
        List<String> titles = new ArrayList<>();
        List<Fragment> fragments = new ArrayList<>();
        // Titles and fragments are filled in the same loop, so each title's index matches its
        // page.
        for (InfoClassify classify : classifies) {
            titles.add(classify.getName());
            fragments.add(InfoListFragment.newInstance(classify.getId()));
        }
        ViewPager viewPager = getView().findViewById(R.id.viewPager);
        viewPager.setAdapter(new PagerAdapterWithTitle(getChildFragmentManager(), fragments, titles));
        // With the limit equal to the page count, every page stays alive once created, so
        // switching tabs does not rebuild a list.
        viewPager.setOffscreenPageLimit(fragments.size());
        ((SlidingTabLayout) getView().findViewById(R.id.slidingTabLayout)).setViewPager(viewPager);
    }
}
