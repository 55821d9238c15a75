/*
 * Callback interfaces for a two-step password reset. Step one reports the phone and code checks.
 * Step two reports the new-password checks and whether the reset succeeded.
 */
package com.talvovel.meeting.login.contract;

public class ForgetPasswordContract {
    public interface IForgetPasswordStepOneView {

        void showPhoneIllegal();

        void onCodeSent();

        void onCheckCodeSuccess();
    }

    public interface IForgetPasswordStepTwoView {

        void onPasswordIllegitimate();

        void onPasswordInconsistent();

        void onPasswordLegitimate();

        void onResetPassWordSuccess();
    }
}
