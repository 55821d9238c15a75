/*
 * Contract for presenters that attach, detach and return a typed view.
 */
package com.talvovel.meeting.mvp;

public interface IPresenter<V extends IView> {

    void attachView(V view);

    void detachView();

    V getView();
}
