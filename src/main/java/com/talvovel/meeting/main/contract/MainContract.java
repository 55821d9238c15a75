/*
 * Pairs the main screen's view and presenter. The presenter checks login and enrollment and
 * fetches regions, titles, dictionary values and versions. The view opens login, shows enrollment,
 * or offers a download URL.
 */
package com.talvovel.meeting.main.contract;

/**
 * 主页面
 */
public class MainContract {
    public interface IMainView {
        void openLoginActivity();

        void showUserHasEnroll(boolean hasEnroll);

        void onHaveNewVersion(String downLoadUrl);
    }

    public interface IMainPresenter {
        void checkUserLogin();

        void checkEnrollState();

        void getRegionInfo(int version);

        void getTitlesCache(int version);

        void getDictValue();

        void getAllVersion();
    }
}
