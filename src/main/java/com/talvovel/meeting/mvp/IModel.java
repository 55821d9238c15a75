/*
 * Base type for models that BasePresenter creates and later releases.
 */
package com.talvovel.meeting.mvp;

public interface IModel {

    /**
     * Presenter解绑View时回调
     */
    void onDestroy();
}
