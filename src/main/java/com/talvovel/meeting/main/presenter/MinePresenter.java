/*
 * Shows the signed-in user's profile on the mine fragment: it reads the user id from a
 * PersonInfoModel built from the fragment's host activity, requests that user's details and hands
 * them to the fragment. Failed and unsuccessful responses are ignored, and a re-login signal goes
 * to the fragment.
 */
package com.talvovel.meeting.main.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.mine.UserInfoDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.main.contract.MineContract;
import com.talvovel.meeting.main.fragments.MineFragment;
import com.talvovel.meeting.mine.model.PersonInfoModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class MinePresenter extends BasePresenter<MineFragment, PersonInfoModel> implements MineContract.IMinePresenter{


    @Override
    public PersonInfoModel provideModel() {
        return new PersonInfoModel((AppCompatActivity) getView().getActivity());
    }

    @Override
    public void getUserInfo() {
        // The id is read from the same model that makes the request, at the moment of the call.
        getModel().getUserInfo(getModel().getUserId(), new BaseHttpObserver<UserInfoDataBean>() {
            @Override
            public void onSuccess(UserInfoDataBean userInfoDetailDataBean) {
                // A null body or a missing detail object leaves the view as it is.
                if (userInfoDetailDataBean != null && userInfoDetailDataBean.getUserDetail() != null) {
                    getView().onShowUserInfo(userInfoDetailDataBean.getUserDetail());
                }
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onUnSuccess(String msg) {

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }


        });
    }
}
