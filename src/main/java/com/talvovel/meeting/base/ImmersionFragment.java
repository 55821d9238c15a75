package com.talvovel.meeting.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talvovel.meeting.mvp.BasePresenter;

/**
 * A fragment that sets the status bar its own way each time it is shown.
 */
public abstract class ImmersionFragment<P extends BasePresenter> extends BaseFragment<P> {
    public abstract void initImmersionBar();

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the base class has bound the views and run initView.
        initImmersionBar();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only on show and hide transactions, where onViewCreated does not run again.
        if (!hidden) {
            initImmersionBar();
        }
    }
}
