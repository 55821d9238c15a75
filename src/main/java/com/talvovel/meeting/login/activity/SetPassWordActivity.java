/*
 * Last step of registration, where the user picks a password before the account is created. It
 * receives the collected profile and the head-image path from the launching intent. The submit
 * button is enabled only while both password fields have text. Submit hands both trimmed entries
 * to the presenter, which calls back onPasswordLegitimate, onPasswordIllegitimate or
 * onPasswordInconsistent. On a valid password it stores the password in the profile and asks the
 * presenter to register, and onRegisterSuccess moves to the main screen.
 */
package com.talvovel.meeting.login.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.bean.request.UserInfoParam;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.login.presenter.SetPassWordPresenter;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.utils.TextUtil;

import java.io.File;

public class SetPassWordActivity extends BaseActivity<SetPassWordPresenter> implements TextWatcher {


    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.et_new_password_again)
    AppCompatEditText etNewPasswordAgain;
    @BindView(R.id.btn_submit)
    Button btnSubmit;

    /**
     * Profile built on earlier screens; the password is added to it here before registration.
     */
    private UserInfoParam userInfoParam;
    private String headFilePath;

    @Override
    public SetPassWordPresenter loadPresenter() {
        return new SetPassWordPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_set_pass;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        etPassword.addTextChangedListener(this);
        etNewPasswordAgain.addTextChangedListener(this);

        // A missing profile makes the screen unusable, so it shows a toast and closes; the head
        // path is not checked here.
        userInfoParam = (UserInfoParam) getIntent().getSerializableExtra(PageArgsKeys.ARG_PERSON_INFO_PARAM);
        headFilePath = getIntent().getStringExtra(PageArgsKeys.ARG_PERSON_INFO_HEAD_PATH);
        if (userInfoParam == null) {
            showToast("获取个人信息失败，请返回重试");
            finish();
        }
    }

    @OnClick(R.id.btn_submit)
    public void onClick() {
        // Text is trimmed before checking, so surrounding spaces never count toward the password.
        getPresenter().checkPassword(etPassword.getText().toString().trim(), etNewPasswordAgain.getText().toString().trim());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Both fields use this activity as their watcher, so typing in either one re-evaluates the
        // button. For example, "abc" and an empty second field disable it. Untrimmed text is
        // tested here, so spaces alone enable the button, but the presenter still receives the
        // trimmed value.
        if (TextUtil.isEmpty(etPassword.getText()) || TextUtil.isEmpty(etNewPasswordAgain.getText())) {
            btnSubmit.setEnabled(false);
        } else {
            btnSubmit.setEnabled(true);
        }
    }

    /**
     * Reached after the presenter accepts the password, so the trimmed first entry is the value
     * stored.
     */
    public void onPasswordLegitimate() {
        userInfoParam.setPassword(etPassword.getText().toString().trim());
        File headFile = new File(headFilePath);
        getPresenter().registerNewUser(headFile, userInfoParam);
    }

    public void onPasswordIllegitimate() {
        showToast("请输入6-16位字母和数字组合的密码");
    }

    public void onPasswordInconsistent() {
        showToast("两次输入密码不一致，请重新输入");
    }

    /**
     * Uses the shared go-to-main action constant with the main activity.
     */
    public void onRegisterSuccess() {
        launchActivity(Constants.ACTION_GO_TO_MAIN, MainActivity.class);
    }
}
