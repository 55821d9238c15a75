/*
 * Drives phone and WeChat login through LoginModel. getSms and loginWithCode first check the phone
 * with TextUtil.isMobile, while loginWithWeChat passes its code straight on. Each request uses a
 * BaseHttpObserver whose error, network-failure and re-login callbacks forward to the view, so the
 * three entry points differ only in validation and success handling. On a successful login, the
 * user id, token and login flag go into SharedPrefUtils before the view is told.
 */
package com.talvovel.meeting.login.presenter;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.bean.login.WechatAuthorizeDataBean;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.login.activity.LoginActivity;
import com.talvovel.meeting.login.contract.LoginContract;
import com.talvovel.meeting.login.model.LoginModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

public class LoginPresenter extends BasePresenter<LoginActivity, LoginModel> implements LoginContract.ILoginPresenter{

    @Override
    public LoginModel provideModel() {
        // The LoginActivity view serves as the AppCompatActivity whose Lifecycle LoginModel binds
        // every request to.
        return new LoginModel(getView());
    }

    @Override
    public void getSms(String phone) {
        // An invalid number is reported to the view and no SMS request is sent.
        if(!TextUtil.isMobile(phone)){
            getView().showPhoneIllegal();
            return;
        }

        getModel().getSms(phone,new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean nullDataBean) {
                // The response body is ignored; the view is only told that the code was sent.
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

    @Override
    public void loginWithCode(String phone, String code) {

        // Only the phone is checked. The code goes to the server unvalidated, so an empty code
        // still triggers a request.
        if(!TextUtil.isMobile(phone)){
            getView().showPhoneIllegal();
            return;
        }

        getModel().loginWithCode(phone, code, new BaseHttpObserver<LoginUserDataBean>() {
            @Override
            public void onSuccess(LoginUserDataBean loginUserBean) {
                int status = loginUserBean.getIsExist();
                // An isExist of 0 calls onPhoneIsNewUser without storing anything. A value of 1
                // stores credentials and reports success. Any other value falls through with no
                // callback.
                switch (status){
                    case 0:
                        getView().onPhoneIsNewUser();
                        break;
                    case 1:
                        SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_ID,loginUserBean.getUserId());

                        SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_TOKEN,loginUserBean.getToken());

                        SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_USER_LOGIN,true);

                        getView().onLoginSuccess();
                        break;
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

    @Override
    public void loginWithWeChat(String code) {
        // The WeChat code gets no local check and is sent as given.
        getModel().loginWithWeChat(code, new BaseHttpObserver<WechatAuthorizeDataBean>() {
            @Override
            public void onSuccess(WechatAuthorizeDataBean authorizeDataBean) {
                // Only isExist == 1 counts as an existing account. A value of 0 or any other value
                // goes to onWeChatIsNewUser with the response's unionid and openId, which match
                // the parameters of LoginModel.wechatLoginPhoneCheck.
                if (authorizeDataBean.getIsExist() == 1){
                    //已经有了账号，直接登录
                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_ID,authorizeDataBean.getUserId());

                    SharedPrefUtils.getInstance().saveStringValue(SPKeys.SP_KEY_USER_TOKEN,authorizeDataBean.getToken());

                    SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_USER_LOGIN,true);

                    getView().onLoginSuccess();
                }else{
                    getView().onWeChatIsNewUser(authorizeDataBean.getUnionid(),authorizeDataBean.getOpenId());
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
