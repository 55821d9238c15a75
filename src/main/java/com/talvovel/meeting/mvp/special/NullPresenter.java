/*
 * Presenter for BaseNullActivity that supplies a NullModel and adds nothing beyond BasePresenter's
 * attach and detach handling.
 */
package com.talvovel.meeting.mvp.special;

import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.mvp.BasePresenter;

public class NullPresenter extends BasePresenter<BaseNullActivity,NullModel> implements NullContract.INullPresenter{

    @Override
    public NullModel provideModel() {
        return new NullModel();
    }
}
