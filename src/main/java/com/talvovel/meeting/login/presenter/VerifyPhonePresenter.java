/*
 * Drives the phone-verification screen in two steps: it asks for an SMS code for a valid phone
 * number, then sends the phone, the code and the WeChat openid and unionid to the login model.
 * Each request uses the same four observer callbacks, mapped to view methods: success, API error
 * message, network failure and re-login. After a successful check, an existing user's id, token
 * and logged-in flag are written to shared preferences before the view is told the login worked.
 * Any other result tells the view the WeChat user is new, and nothing is saved.
 */
package com.talvovel.meeting.login.presenter;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.login.activity.VerifyPhoneActivity;
import com.talvovel.meeting.login.model.LoginModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

public class VerifyPhonePresenter extends BasePresenter<VerifyPhoneActivity, LoginModel> {

    @Override
    public LoginModel provideModel() {
        // The model is built with the view passed in, so it is created only once getView() returns
        // the activity.
        return new LoginModel(getView());
    }

    public void getSms(String phone){
        // An invalid number stops here, so no SMS request goes out and only showPhoneIllegal
        // reaches the view.
        if(!TextUtil.isMobile(phone)){
            getView().showPhoneIllegal();
            return;
        }
        getModel().getSms(phone, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean bean) {
                // The server sends no data back; a success only means the code was sent.
                getView().onCodeSent();
            }

            @Override
            public void onUnSuccess(String msg) {
                getView().onApiError(msg);
            }

            @Override
            public void onFailure(Throwable e, String message) {
                getView().onNetWorkError(message);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        });
    }

    public void wechatLoginPhoneCheck(String phone, String smsCode, String openid, String unionid){
        // There is no local check here; the phone and code format are left to the server.
        getModel().wechatLoginPhoneCheck(phone, smsCode, openid, unionid, new BaseHttpObserver<LoginUserDataBean>() {
            @Override
            public void onSuccess(LoginUserDataBean bean) {
                if(bean.getIsExist()==1){
                    //已经注册过的用户
                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_ID,bean.getUserId());
                    // The token is stored next to the user id, and the login flag is set only
                    // after both, so a set flag always comes with an id and token from the same
                    // response.
                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_TOKEN,bean.getToken());
                    SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_USER_LOGIN,true);
                    getView().onLoginSuccess();
                }else{
                    // Any isExist value other than 1, such as 0, goes to this branch, and no
                    // credentials are saved.
                    getView().onWeChatIsNewUser();
                }
            }

            @Override
            public void onUnSuccess(String msg) {
                getView().onApiError(msg);
            }

            @Override
            public void onFailure(Throwable e, String message) {
                getView().onNetWorkError(message);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        });
    }

}
