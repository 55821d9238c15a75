/*
 * View and presenter interfaces for login. Presenters take a phone, an SMS code, a password or a
 * WeChat code, and answer through the matching view callbacks. A separate callback path covers
 * accounts that do not exist yet.
 */
package com.talvovel.meeting.login.contract;

public class LoginContract {
    public interface ILoginView{
        void showPhoneIllegal();

        void onCodeSent();

        void onLoginSuccess();

        void onPhoneIsNewUser();

        /**
         * Receives the unionid and openId from the WeChat response whenever its isExist is not 1.
         */
        void onWeChatIsNewUser(String unionId,String openId);
    }

    public interface IAccountLoginView{
        void showPhoneIllegal();

        void onPasswordIllegitimate();

        void onLoginSuccess();

        void onPhoneIsNewUser();

        void onApiError(String message);
    }


    public interface ILoginPresenter{

        void getSms(String phone);

        void loginWithCode(String phone, String code);

        void loginWithWeChat(String code);
    }

    public interface IAccountLoginPresenter{
        void loginWithPassword(String phone,String password);

    }
}
