/*
 * Issues the three server calls of a password reset: send an SMS code, check it, and submit the
 * new password. Each call applies RxHelper.applySchedulers and is converted with
 * RxLifecycleUtils.bindLifecycle on the held activity's Lifecycle. It then delivers its result to
 * the caller's observer.
 */
package com.talvovel.meeting.login.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class ForgetPasswordModel extends BaseModel {
    /**
     * Activity whose Lifecycle each request is bound to. It is cleared in onDestroy, so requests
     * must be made before then or lifecycle.getLifecycle() throws NullPointerException.
     */
    private AppCompatActivity lifecycle;

    public ForgetPasswordModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getSms(String phone, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService().getVerificationCode(phone).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void checkVerificationCode(String phone, String verCode, BaseHttpObserver<NullDataBean> observer){
        RetrofitUtils.getHttpService().checkVerificationCode(phone,verCode).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Sends password and confirmPassword unchanged; nothing here checks that they match.
     */
    public void forgetPassword(String phone, String verCode, String password, String confirmPassword, BaseHttpObserver<NullDataBean> observer){
        RetrofitUtils.getHttpService().forgetPassword(phone, verCode,password,confirmPassword).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
