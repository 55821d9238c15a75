/*
 * Declares both sides of the user-info exchange: the view receives a UserDetail or an updated user
 * id, and the presenter fetches or updates with a file.
 */
package com.talvovel.meeting.mine.contract;

import com.talvovel.meeting.bean.mine.UserDetail;
import com.talvovel.meeting.bean.request.UserInfoParam;

import java.io.File;

public class PersonInfoContract {
    public interface IPersonInfoView{
        void onShowUserInfo(UserDetail userDetail);

        void onUpdateInfoSuccess(String userId);
    }

    public interface IPersonInfoPresenter{
        void getUserInfo();

        void updateUser(File file, UserInfoParam param);
    }
}
