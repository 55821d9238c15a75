/*
 * Validates a new password pair and registers a new user through PersonInfoModel.updateUser,
 * sending an avatar file along with the user info. checkPassword reports exactly one outcome: rule
 * failure, mismatch or success. A non-null registration result stores the user id, token and login
 * flag in SharedPrefUtils, then calls onRegisterSuccess. Errors go to the view's error handlers.
 */
package com.talvovel.meeting.login.presenter;

import com.talvovel.meeting.bean.mine.UpdateUserDataBean;
import com.talvovel.meeting.bean.request.UserInfoParam;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.login.activity.SetPassWordActivity;
import com.talvovel.meeting.mine.model.PersonInfoModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

import java.io.File;

public class SetPassWordPresenter extends BasePresenter<SetPassWordActivity, PersonInfoModel> {

    @Override
    public PersonInfoModel provideModel() {
        return new PersonInfoModel(getView());
    }

    public void checkPassword(CharSequence password, CharSequence confirmPassword){

        if(!TextUtil.isPassword(password)){
            getView().onPasswordIllegitimate();
            return;
        }

        // Only password is checked against the rules, and confirmPassword just has to equal it.
        // For example, a valid password whose confirmation differs by one character reports
        // onPasswordInconsistent.
        if(!TextUtil.equals(password,confirmPassword)){
            getView().onPasswordInconsistent();
            return;
        }

        getView().onPasswordLegitimate();
    }

    /**
     * checkPassword is not run here; avatarFile and param go to updateUser as given.
     */
    public void registerNewUser(File avatarFile, UserInfoParam param){
        getModel().updateUser(avatarFile,param,new ShowLoadingObserver<UpdateUserDataBean>(getView()) {
            @Override
            public void onSuccess(UpdateUserDataBean updateUserDataBean) {
                // A null result stores nothing and calls no view method.
                if(updateUserDataBean != null){
                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_ID,updateUserDataBean.getUserId());

                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_TOKEN,updateUserDataBean.getToken());

                    SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_USER_LOGIN,true);

                    getView().onRegisterSuccess();
                }
            }

            @Override
            public void onUnSuccess(String errorMsg) {
                getView().onApiError(errorMsg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                getView().onNetWorkError(errorMsg);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        });
    }
}
