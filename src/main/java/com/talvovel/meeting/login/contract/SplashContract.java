/*
 * Splash screen interfaces: the presenter checks the agreement state and fetches URL prefixes, and
 * the view either launches or runs first-open handling.
 */
package com.talvovel.meeting.login.contract;

public class SplashContract {
    public interface ISplashView{

        void launch();

        void doWhenFirstOpen();
    }

    public interface ISplashPresenter{
        void checkUserAgreeState();

        void getImgPrefix();

        void getWebViewPrefix();
    }
}
