/*
 * Pairs the mine screen's view and presenter: getUserInfo fetches the details, and onShowUserInfo
 * delivers them.
 */
package com.talvovel.meeting.main.contract;

import com.talvovel.meeting.bean.mine.UserDetail;

/**
 * 我的
 */
public class MineContract {
    public interface IMineView {
        void onShowUserInfo(UserDetail userInfo);
    }

    public interface IMinePresenter {
        void getUserInfo();
    }
}
