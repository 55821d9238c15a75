/*
 * Hosts the fragment from provideFragment under an empty title bar that shows its divider, with no
 * presenter.
 */
package com.talvovel.meeting.base;

import android.os.Bundle;

import com.talvovel.meeting.R;
import com.talvovel.meeting.mvp.special.NullPresenter;

/**
 * A screen that shows one list fragment under the title bar.
 */
public abstract class BaseListActivity extends BaseActivity<NullPresenter> {
    public abstract BaseListFragment provideFragment();

    @Override
    public NullPresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_list;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("");
        setTitleLine();
        // Only on a fresh start; after recreation the fragment manager restores the fragment it
        // already holds.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, provideFragment()).commit();
        }
    }
}
