/*
 * Shows the user's orders in five tabs, pairing titles from provideTitles with fragments from
 * provideFragments by index. Each tab is an OrderListFragment filtered by one status code, or
 * unfiltered.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;

import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.base.BaseTabListActivity;
import com.talvovel.meeting.mvp.special.NullPresenter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PayRecordActivity extends BaseTabListActivity<NullPresenter> {

    @Override
    public List<String> provideTitles() {
        // The order must match provideFragments: title i labels fragment i.
        return Arrays.asList("全部", "待付款", "待使用", "已完成", "退款/售后");
    }

    @Override
    public List<BaseListFragment> provideFragments() {

        List<BaseListFragment> list = new ArrayList<>(5);
        // The empty filter lists every order. The last tab filters only on 4 (refund in progress),
        // so status 3 and 5 orders appear only under the first tab.
        list.add(OrderListFragment.newInstance(""));//0：未付款，1：已付款未使用，2：已使用，3：已取消，4:退款中，5：退款成功
        list.add(OrderListFragment.newInstance("0"));
        list.add(OrderListFragment.newInstance("1"));
        list.add(OrderListFragment.newInstance("2"));
        list.add(OrderListFragment.newInstance("4"));
        return list;
    }

    @Override
    public NullPresenter loadPresenter() {
        return new NullPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // 这里设置标题的padding
        slidingTabLayout.setTabPadding(14f);
        super.initViewData(savedInstanceState);
        setBarTitle("付费记录");
        setTitleLine();
        // A limit of 5 with five pages keeps every tab alive, so switching tabs does not rebuild a
        // fragment and reload its list.
        viewPager.setOffscreenPageLimit(5);
    }
}
