/*
 * Hosts the training list. The base list activity takes its fragment from provideFragment, and
 * initViewData sets the bar title and title line after the base setup.
 */
package com.talvovel.meeting.homer.training;

import android.os.Bundle;

import com.talvovel.meeting.base.BaseListActivity;
import com.talvovel.meeting.base.BaseListFragment;

public class TrainListActivity extends BaseListActivity{
    @Override
    public BaseListFragment provideFragment() {
        return new TrainListFragment();
    }

    @Override
    public void initViewData(Bundle bundle) {
        super.initViewData(bundle);
        setBarTitle("培训");
        setTitleLine();
    }
}
