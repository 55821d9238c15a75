package com.talvovel.meeting.base;

import com.talvovel.meeting.mvp.special.NullPresenter;

/**
 * Base of the fragments that load no data of their own.
 */
public abstract class BaseNullFragment extends BaseFragment<NullPresenter> {
    @Override
    public NullPresenter loadPresenter() {
        // No presenter, so getPresenter returns null and the attach and detach steps are skipped.
        return null;
    }
}
