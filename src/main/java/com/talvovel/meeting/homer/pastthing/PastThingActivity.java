/*
 * Hosts the past-events list. The base list activity takes its fragment from provideFragment, and
 * initViewData sets the bar title and title line after the base setup.
 */
package com.talvovel.meeting.homer.pastthing;

import android.os.Bundle;

import com.talvovel.meeting.base.BaseListActivity;
import com.talvovel.meeting.base.BaseListFragment;

/**
 * description:往届回顾
 */
public class PastThingActivity extends BaseListActivity{

    @Override
    public BaseListFragment provideFragment() {
        return new PastThingFragment();
    }

    @Override
    public void initViewData(Bundle bundle) {
        super.initViewData(bundle);
        setBarTitle("往届回顾");
        setTitleLine();
    }
}
