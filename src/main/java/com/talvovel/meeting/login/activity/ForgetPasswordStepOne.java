/*
 * Collects a phone number and an SMS code for the password reset. Tapping the send-code label asks
 * the presenter for an SMS. Tapping next, once a code is typed, asks it to check the phone and
 * code. The presenter answers through the view callbacks: onCodeSent starts the label's
 * count-down, and onCheckCodeSuccess passes the phone and code to step two.
 */
package com.talvovel.meeting.login.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseFragment;
import com.talvovel.meeting.login.contract.ForgetPasswordContract;
import com.talvovel.meeting.login.presenter.StepOnePresenter;
import com.talvovel.meeting.widget.CountDownTextView;

/**
 * Step one of the password reset: the phone gets a code, and the code is checked.
 */
public class ForgetPasswordStepOne extends BaseFragment<StepOnePresenter>
        implements ForgetPasswordContract.IForgetPasswordStepOneView {
    private EditText etPhone;
    private EditText etCode;
    private CountDownTextView tvSendCode;

    @Override
    public StepOnePresenter loadPresenter() {
        return new StepOnePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fg_forget_step_one;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etPhone = getView().findViewById(R.id.et_forget_phone);
        etCode = getView().findViewById(R.id.et_forget_code);
        tvSendCode = getView().findViewById(R.id.tv_forget_sendCode);
        // The phone text goes out unchecked; showPhoneIllegal is the callback that reports a bad
        // one.
        tvSendCode.setOnClickListener(v -> getPresenter().getSms(phone()));
        getView().findViewById(R.id.btn_forget_next).setOnClickListener(v -> {
            // An empty or all-blank code stops here with a toast, so the presenter never receives
            // an empty code.
            if (etCode.getText().toString().trim().isEmpty()) {
                showToast("请输入验证码");
            } else {
                getPresenter().checkVerificationCode(phone(), etCode.getText().toString().trim());
            }
        });
    }

    /**
     * Read fresh on every call, so each request uses whatever the field holds at that moment.
     */
    private String phone() {
        return etPhone.getText().toString().trim();
    }

    @Override
    public void showPhoneIllegal() {
        showToast("您输入的手机号有误， 请重新输入");
    }

    @Override
    public void onCodeSent() {
        tvSendCode.startCount();
        showToast("验证码已发送");
    }

    /**
     * The host is cast to ForgetPasswordActivity, so this fragment works only inside that
     * activity; any other host throws ClassCastException.
     */
    @Override
    public void onCheckCodeSuccess() {
        ((ForgetPasswordActivity) getActivity()).showStepTwo(phone(), etCode.getText().toString().trim());
    }

    /**
     * Stops the count-down before the view goes away, so no tick reaches a detached label.
     */
    @Override
    public void onDestroyView() {
        tvSendCode.cancelCount();
        super.onDestroyView();
    }
}
