/*
 * Runs step one of a password reset. getSms validates the phone and requests a code, and
 * checkVerificationCode asks the server whether the code is valid. Both go through
 * ForgetPasswordModel and forward API errors, network failures and re-login signals to the view.
 * On success they call onCodeSent or onCheckCodeSuccess respectively.
 */
package com.talvovel.meeting.login.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.login.activity.ForgetPasswordStepOne;
import com.talvovel.meeting.login.model.ForgetPasswordModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.TextUtil;

public class StepOnePresenter extends BasePresenter<ForgetPasswordStepOne,ForgetPasswordModel> {

    @Override
    public ForgetPasswordModel provideModel() {
        // getView().getActivity() is cast to AppCompatActivity, which the model needs for
        // lifecycle binding. Any other activity type throws ClassCastException here.
        return new ForgetPasswordModel((AppCompatActivity) getView().getActivity());
    }

    public void getSms(String phone){
        if(!TextUtil.isMobile(phone)){
            getView().showPhoneIllegal();
            return;
        }

        // Uses a plain BaseHttpObserver, while the code check below uses a ShowLoadingObserver
        // built from the view's activity.
        getModel().getSms(phone, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {
                getView().onCodeSent();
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

    /**
     * Phone and code are not validated locally; both go to the server as given.
     */
    public void checkVerificationCode(String phone, String verCode){
        getModel().checkVerificationCode(phone,verCode, new ShowLoadingObserver<NullDataBean>(getView().getActivity()) {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {
                getView().onCheckCodeSuccess();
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
