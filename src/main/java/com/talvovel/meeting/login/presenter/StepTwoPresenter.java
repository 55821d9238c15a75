/*
 * Runs step two of a password reset. checkPassword validates the new password and its confirmation
 * locally, and forgetPassword submits the phone, code and both passwords through
 * ForgetPasswordModel.
 */
package com.talvovel.meeting.login.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.login.activity.ForgetPasswordStepTwo;
import com.talvovel.meeting.login.model.ForgetPasswordModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.TextUtil;

public class StepTwoPresenter extends BasePresenter<ForgetPasswordStepTwo, ForgetPasswordModel> {
    @Override
    public ForgetPasswordModel provideModel() {
        // Casts the view's activity to AppCompatActivity for the model, which throws
        // ClassCastException for any other type.
        return new ForgetPasswordModel((AppCompatActivity) getView().getActivity());
    }

    public void checkPassword(CharSequence password, CharSequence confirmPassword){

        if(!TextUtil.isPassword(password)){
            getView().onPasswordIllegitimate();
            return;
        }

        // Reached only when password passes isPassword, and the mismatch check comes before
        // success, so onPasswordLegitimate fires only for a valid, matching pair.
        if(!TextUtil.equals(password,confirmPassword)){
            getView().onPasswordInconsistent();
            return;
        }

        getView().onPasswordLegitimate();
    }

    /**
     * checkPassword is not run here, so both passwords reach the server as given.
     */
    public void forgetPassword(String phone, String verCode, String password, String confirmPassword){
        getModel().forgetPassword(phone, verCode, password, confirmPassword, new ShowLoadingObserver<NullDataBean>(getView().getActivity()) {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {
                getView().onResetPassWordSuccess();
            }

            @Override
            public void onUnSuccess(String errorMsg) {
                getView().onApiError(errorMsg);
            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {
                getView().onNetWorkError(errorMsg);
            }

            // Left empty, so a re-login signal on this request produces no view callback.
            @Override
            public void onNeedReLogin() {

            }
        });
    }
}
