/*
 * Implements the user-info presenter contract on top of PersonInfoModel. It loads the current
 * user's details and submits profile updates with a logo file, routing the results to the person
 * info activity. Loading is silent on failure, while updates run under ShowLoadingObserver and
 * report failures as messages.
 */
package com.talvovel.meeting.mine.presenter;

import com.talvovel.meeting.bean.mine.UpdateUserDataBean;
import com.talvovel.meeting.bean.mine.UserInfoDataBean;
import com.talvovel.meeting.bean.request.UserInfoParam;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.mine.contract.PersonInfoContract;
import com.talvovel.meeting.mine.model.PersonInfoModel;
import com.talvovel.meeting.mvp.BasePresenter;

import java.io.File;

public class PersonInfoPresenter extends BasePresenter<PersonInfoActivity, PersonInfoModel> implements PersonInfoContract.IPersonInfoPresenter {
    @Override
    public PersonInfoModel provideModel() {
        // The model is tied to the view activity, so both requests are bound to its Lifecycle.
        return new PersonInfoModel(getView());
    }

    @Override
    public void getUserInfo() {
        // The user id is taken from the model's getUserId instead of being passed in by the
        // caller.
        getModel().getUserInfo(getModel().getUserId(), new BaseHttpObserver<UserInfoDataBean>(){
            @Override
            public void onSuccess(UserInfoDataBean dataBean) {
                // The view is updated only when the bean and its UserDetail are both present.
                if(dataBean != null && dataBean.getUserDetail() != null) {
                    getView().onShowUserInfo(dataBean.getUserDetail());
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {

            }

            @Override
            public void onUnSuccess(String message) {

            }
        });
    }

    @Override
    public void updateUser(File logo, UserInfoParam param) {
        getModel().updateUser(logo, param, new ShowLoadingObserver<UpdateUserDataBean>(getView()) {
            @Override
            public void onSuccess(UpdateUserDataBean dataBean) {
                if(dataBean != null) {
                    // The view receives the user id that the server returns in the update
                    // response.
                    getView().onUpdateInfoSuccess(dataBean.getUserId());
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            // Failures on update are shown as a message; the loading state is cleared by
            // ShowLoadingObserver itself.
            @Override
            public void onFailure(Throwable e, String errorMessage) {
                getView().onNetWorkError(errorMessage);
            }

            @Override
            public void onUnSuccess(String message) {
                getView().onApiError(message);
            }
        });
    }
}
