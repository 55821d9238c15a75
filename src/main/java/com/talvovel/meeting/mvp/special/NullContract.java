/*
 * Empty view and presenter interfaces for screens that need no logic.
 */
package com.talvovel.meeting.mvp.special;

public class NullContract {
    //空View
    public interface INullView {

    }

    //空Presenter
    public interface INullPresenter {

    }
}
