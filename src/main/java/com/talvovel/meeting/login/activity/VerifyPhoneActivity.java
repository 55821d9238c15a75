/*
 * Phone verification step after a WeChat login, which links the WeChat identity to a phone number.
 * The WeChat ids arrive through the intent that launch builds. The user requests an SMS code and
 * then submits the phone number, the code and both ids to the presenter. The presenter reports
 * back through showPhoneIllegal, onCodeSent, onLoginSuccess or onWeChatIsNewUser. The commit
 * button stays disabled until the phone number is valid, a code has been sent and the code field
 * is not empty.
 */
package com.talvovel.meeting.login.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.login.presenter.VerifyPhonePresenter;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.utils.SnackBarUtils;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.widget.CountDownTextView;

public class VerifyPhoneActivity extends BaseActivity<VerifyPhonePresenter> implements TextWatcher {

    @BindView(R.id.et_bind_phone)
    AppCompatEditText etBindPhone;
    @BindView(R.id.tv_bind_sendCode)
    CountDownTextView tvBindSendCode;
    @BindView(R.id.et_bind_code)
    AppCompatEditText etBindCode;
    @BindView(R.id.btn_bind_commit)
    Button btnBindCommit;

    /**
     * The empty defaults are replaced in initViewData, and they become null if the intent lacks
     * these extras.
     */
    private String mUnionId = "";   //微信unionId
    private String mOpenId = "";  //微信OpenId
    /**
     * Becomes true once the first code is sent and is never set back, so later phone edits do not
     * re-lock the button on this ground.
     */
    private boolean hasSendCode = false;

    @Override
    public VerifyPhonePresenter loadPresenter() {
        return new VerifyPhonePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_verify_phone;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {

        setBarTitle("");
        mUnionId = getIntent().getStringExtra(PageArgsKeys.ARG_WECHAT_UNION_ID);
        mOpenId = getIntent().getStringExtra(PageArgsKeys.ARG_WECHAT_OPEN_ID);

        etBindPhone.addTextChangedListener(this);
        etBindCode.addTextChangedListener(this);
    }

    /**
     * Pairs with initViewData: the same keys written here are read there.
     */
    public static Intent launch(Context context, String wechatUnionId, String wechatOpenId) {
        Intent intent = new Intent(context, VerifyPhoneActivity.class);
        intent.putExtra(PageArgsKeys.ARG_WECHAT_UNION_ID, wechatUnionId);
        intent.putExtra(PageArgsKeys.ARG_WECHAT_OPEN_ID, wechatOpenId);
        return intent;
    }


    @OnClick({R.id.tv_bind_sendCode, R.id.btn_bind_commit})
    public void onClick(View view) {
        // Both clickable views share this handler, and the view id selects the request.
        switch (view.getId()) {
            case R.id.btn_bind_commit:
                // Sends the trimmed phone number and code together with both WeChat ids, so the
                // presenter decides between login and new user.
                getPresenter().wechatLoginPhoneCheck(etBindPhone.getText().toString().trim(),
                        etBindCode.getText().toString().trim(), mUnionId, mOpenId);
                break;
            case R.id.tv_bind_sendCode:
                // The phone number is sent as typed (trimmed); rejection comes back as
                // showPhoneIllegal.
                getPresenter().getSms(etBindPhone.getText().toString().trim());
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs for edits in either field, because both register this activity as their watcher.
        checkButtonState();

    }

    public void showPhoneIllegal() {
        showToast("您输入的手机号有误， 请重新输入");
    }

    /**
     * The button state is recalculated here because sending a code changes hasSendCode without any
     * text edit that would trigger the watcher.
     */
    public void onCodeSent() {
        hasSendCode = true;
        tvBindSendCode.startCount();
        SnackBarUtils.Long(tvBindSendCode, "验证码已发送").info().show();
        checkButtonState();
    }

    public void onLoginSuccess() {
        launchActivity(Constants.ACTION_GO_TO_MAIN, MainActivity.class);
    }

    public void onWeChatIsNewUser() { //新用户  跳转 个人资料页面补充信息
        // The trimmed phone number and both WeChat ids are passed on, so the profile screen can
        // finish registration with them.
        Intent intent = PersonInfoActivity.openUserWechat(this, etBindPhone.getText().toString().trim(), mUnionId, mOpenId);
        launchActivity(intent);
    }

    private void checkButtonState() {
        // Any one failing condition disables the button. For example, a valid phone number and a
        // typed code still leave it disabled until onCodeSent has run.
        if (!TextUtil.isMobile(etBindPhone.getText()) || !hasSendCode || TextUtil.isEmpty(etBindCode.getText())) {
            btnBindCommit.setEnabled(false);
        } else {
            btnBindCommit.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers bindings that were already cleared, since unbind sets this field
        // to null; cancelling stops the countdown after the screen is gone.
        if (tvBindSendCode != null) tvBindSendCode.cancelCount();
    }
}
