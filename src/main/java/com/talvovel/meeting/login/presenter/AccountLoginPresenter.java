/*
 * Handles password login: it validates the phone and password locally, then calls
 * LoginModel.loginWithPassword with a ShowLoadingObserver built from the view. The server's
 * isExist value picks the outcome. A value of 0 reports a new user, and 1 stores the user id,
 * token and login flag in SharedPrefUtils before reporting success. Server errors, network
 * failures and re-login signals go to the matching view methods.
 */
package com.talvovel.meeting.login.presenter;

import com.talvovel.meeting.bean.login.LoginUserDataBean;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.login.activity.LoginByAccountActivity;
import com.talvovel.meeting.login.contract.LoginContract;
import com.talvovel.meeting.login.model.LoginModel;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;
import com.talvovel.meeting.utils.TextUtil;

public class AccountLoginPresenter extends BasePresenter<LoginByAccountActivity, LoginModel> implements LoginContract.IAccountLoginPresenter{

    @Override
    public LoginModel provideModel() {
        // The LoginByAccountActivity view serves as the AppCompatActivity whose Lifecycle
        // LoginModel binds requests to.
        return new LoginModel(getView());
    }

    @Override
    public void loginWithPassword(String phone, String password) {
        // Checks run in order and stop at the first failure. A bad phone with a bad password
        // reports only showPhoneIllegal and sends no request.
        if(!TextUtil.isMobile(phone)){
            getView().showPhoneIllegal();
            return;
        }

        if(!TextUtil.isPassword(password)){
            getView().onPasswordIllegitimate();
            return;
        }

        getModel().loginWithPassword(phone, password,new ShowLoadingObserver<LoginUserDataBean>(getView()) {
            @Override
            public void onSuccess(LoginUserDataBean loginUserBean) {
                int status = loginUserBean.getIsExist();
                // An isExist other than 0 or 1 matches no case, so the view gets no callback at
                // all.
                switch (status){
                    case 0:
                        getView().onPhoneIsNewUser();
                        break;
                    case 1:
                        // Credentials are saved before onLoginSuccess, so they are already stored
                        // when the view reacts.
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
}
