/*
 * Takes the new password twice and resets it using the phone and code handed over from step one.
 * Submit asks the presenter to check the pair. The presenter answers with one of three callbacks,
 * and only onPasswordLegitimate goes on to the reset request. A successful reset closes the host
 * activity.
 */
package com.talvovel.meeting.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.login.contract.ForgetPasswordContract;
import com.talvovel.meeting.login.presenter.StepTwoPresenter;

/**
 * Step two of the password reset: the new password, twice, sent with step one's phone and code.
 */
public class ForgetPasswordStepTwo extends BaseFragment<StepTwoPresenter>
        implements ForgetPasswordContract.IForgetPasswordStepTwoView {
    private EditText etPassword;
    private EditText etPasswordAgain;

    /**
     * Phone and code travel in the fragment arguments rather than in fields, so they survive when
     * the system recreates the fragment.
     */
    public static ForgetPasswordStepTwo newInstance(String phone, String verificationCode) {
        ForgetPasswordStepTwo fragment = new ForgetPasswordStepTwo();
        Bundle args = new Bundle();
        args.putString(PageArgsKeys.ARG_PHONE_NUMBER, phone);
        args.putString(PageArgsKeys.ARG_VERIFICATION_CODE, verificationCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public StepTwoPresenter loadPresenter() {
        return new StepTwoPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_forget_step_two;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPassword = getView().findViewById(R.id.et_forget_password);
        etPasswordAgain = getView().findViewById(R.id.et_forget_password_again);
        // Both fields are trimmed before the check, so leading or trailing spaces neither count
        // toward the length nor cause a mismatch.
        getView().findViewById(R.id.btn_forget_submit).setOnClickListener(v ->
                getPresenter().checkPassword(password(), etPasswordAgain.getText().toString().trim()));
    }

    private String password() {
        return etPassword.getText().toString().trim();
    }

    @Override
    public void onPasswordIllegitimate() {
        showToast("请输入6-16位字母和数字组合的密码");
    }

    @Override
    public void onPasswordInconsistent() {
        showToast("两次输入密码不一致，请重新输入");
    }

    /**
     * Phone and code are read back from the arguments set in newInstance. Both password fields are
     * read again at this moment and sent along.
     */
    @Override
    public void onPasswordLegitimate() {
        getPresenter().forgetPassword(getArguments().getString(PageArgsKeys.ARG_PHONE_NUMBER),
                getArguments().getString(PageArgsKeys.ARG_VERIFICATION_CODE), password(),
                etPasswordAgain.getText().toString().trim());
    }

    /**
     * finish closes the whole host activity, which ends both steps at once, not just this
     * fragment.
     */
    @Override
    public void onResetPassWordSuccess() {
        showToast("密码重置成功，请重新登录");
        getActivity().finish();
    }
}
