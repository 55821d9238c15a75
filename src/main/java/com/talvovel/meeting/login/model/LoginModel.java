/*
 * Wraps the login-related server calls: SMS code request, code login, password login, WeChat
 * authorization and the WeChat-plus-phone check. Every call follows one pattern: take the request
 * from RetrofitUtils' service, apply RxHelper.applySchedulers, and convert it with
 * RxLifecycleUtils.bindLifecycle on the activity's Lifecycle. It then subscribes the caller's
 * observer, which receives the typed result. Presenters build this model in provideModel from
 * their activity view.
 */
package com.talvovel.meeting.login.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.bean.login.WechatAuthorizeDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class LoginModel extends BaseModel {
    /**
     * Source of the Lifecycle for every request. It is set to null in onDestroy, after which any
     * request method throws NullPointerException on lifecycle.getLifecycle().
     */
    private AppCompatActivity lifecycle;

    public LoginModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getSms(String phone, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService().getVerificationCode(phone).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void loginWithCode(String phone, String code, BaseHttpObserver<LoginUserDataBean> observer) {
        RetrofitUtils.getHttpService().verificationCodeLogin(phone, code).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void loginWithPassword(String phone, String password,BaseHttpObserver<LoginUserDataBean> observer) {
        RetrofitUtils.getHttpService().passWordLogin(phone, password).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Yields a WechatAuthorizeDataBean rather than a LoginUserDataBean. LoginPresenter reads its
     * isExist, user id, token, unionid and openId.
     */
    public void loginWithWeChat(String code, BaseHttpObserver<WechatAuthorizeDataBean> observer) {
        RetrofitUtils.getHttpService().wechatLogin(code).compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Takes a phone and SMS code together with the unionId and openId that a WeChat login reports
     * for a new user. It yields a LoginUserDataBean like the other login calls.
     */
    public void wechatLoginPhoneCheck(String phone, String code, String unionId, String openId, BaseHttpObserver<LoginUserDataBean> observer){
        RetrofitUtils.getHttpService().wechatLoginPhoneCheck(phone, code, unionId,openId).compose(RxHelper.applySchedulers())
            .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
