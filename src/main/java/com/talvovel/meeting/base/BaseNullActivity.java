package com.talvovel.meeting.base;

import com.talvovel.meeting.mvp.special.NullContract;
import com.talvovel.meeting.mvp.special.NullPresenter;

/**
 * Base of the screens that load no data of their own.
 */
public abstract class BaseNullActivity extends BaseActivity<NullPresenter> implements NullContract.INullView {
    @Override
    public NullPresenter loadPresenter() {
        // A real presenter, unlike BaseListActivity and BaseNullFragment, which have none.
        return new NullPresenter();
    }
}
