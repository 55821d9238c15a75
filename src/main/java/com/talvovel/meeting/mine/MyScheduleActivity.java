/*
 * Shows a two-tab schedule screen built from two ScheduleListFragment instances that differ only
 * in their type argument. The tab base class pairs titles and fragments by position.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;

import com.talvovel.meeting.base.BaseListFragment;
import com.talvovel.meeting.base.BaseTabListActivity;
import com.talvovel.meeting.mvp.special.NullPresenter;

import java.util.Arrays;
import java.util.List;

public class MyScheduleActivity extends BaseTabListActivity<NullPresenter> {


    @Override
    public void initViewData(Bundle savedInstanceState) {
        // Base tab setup runs before the title and divider line are set.
        super.initViewData(savedInstanceState);
        setBarTitle("我的日程");
        setTitleLine();

    }

    @Override
    public List<String> provideTitles() {
        return Arrays.asList("会议日程", "培训日程");
    }

    @Override
    public List<BaseListFragment> provideFragments() {
        // "1" goes with the first title and "2" with the second, so the argument order must follow
        // provideTitles.
        return Arrays.asList(ScheduleListFragment.newInstance("1"), ScheduleListFragment.newInstance("2"));
    }

    @Override
    public NullPresenter loadPresenter() {
        return new NullPresenter();
    }
}
