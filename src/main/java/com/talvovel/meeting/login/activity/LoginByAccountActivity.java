/*
 * Runs password login by phone number and password, with entries for SMS login, WeChat login and
 * password recovery. Clicks pass the trimmed phone and password to AccountLoginPresenter. The
 * presenter reports back through the IAccountLoginView callbacks, which show an error, open the
 * main screen or start profile setup. The login button is enabled only while the phone passes the
 * mobile check and the password field is non-empty, and this is recomputed after every edit to
 * either field.
 */
package com.talvovel.meeting.login.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.login.contract.LoginContract;
import com.talvovel.meeting.login.presenter.AccountLoginPresenter;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginByAccountActivity extends BaseActivity<AccountLoginPresenter> implements LoginContract.IAccountLoginView, TextWatcher {
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;

    @Override
    public AccountLoginPresenter loadPresenter() {
        return new AccountLoginPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("");
        setProtocolInfo();

        // Both fields report to afterTextChanged, so checkButtonState runs on any edit.
        etPhone.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    /**
     * Same agreement line as the SMS login screen: 26 characters, with the service terms at index
     * 15 to 19 and the privacy terms at 22 to 26, each opening an in-app web page.
     */
    private void setProtocolInfo() {
        String info = "登录/注册即表示同意脉隆会议 服务条款 和 隐私条款";
        SpannableString spannableString = new SpannableString(info);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));
        ClickableSpan serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchActivity(WebPageWithUrlActivity.launch(LoginByAccountActivity.this, "服务条款" , DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SERVICE_POLICY));
            }
        };
        // Draws the linked words grey with no underline, overriding the look a ClickableSpan gives
        // them.
        UnderlineSpan serviceUnderlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#a0a0a0"));
                ds.setUnderlineText(false);
            }
        };
        UnderlineSpan privacyUnderlineSpan = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#a0a0a0"));
                ds.setUnderlineText(false);
            }
        };
        ClickableSpan privacyClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchActivity(WebPageWithUrlActivity.launch(LoginByAccountActivity.this, "隐私条款", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_PRIVACY_POLICY));
            }
        };


        spannableString.setSpan(colorSpan, 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceClickSpan, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceUnderlineSpan, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyUnderlineSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showPhoneIllegal() {
        showToast("您输入的手机号有误， 请重新输入");
    }

    @Override
    public void onPasswordIllegitimate() {
        // Called when the presenter rejects the password. The message states the 6 to 16
        // letters-and-digits rule, so keep it in step with whatever check triggers this callback.
        showToast("请输入6-16位字母和数字组合的密码");
    }

    @Override
    public void onLoginSuccess() {
        launchActivity(Constants.ACTION_GO_TO_MAIN, MainActivity.class);
    }

    @Override
    public void onPhoneIsNewUser() {
        // The number passed on is the trimmed text in the phone field at the moment the callback
        // arrives.
        launchActivity(PersonInfoActivity.openUserPhone(LoginByAccountActivity.this, etPhone.getText().toString().trim()));
    }

    private void checkButtonState() {
        // Example: a number accepted by isMobile with the password "a" enables the button. Length
        // is not checked here, only emptiness.
        if (TextUtil.isMobile(etPhone.getText()) && !TextUtil.isEmpty(etPassword.getText())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_by_account;
    }

    @OnClick({R.id.tv_login_with_phone, R.id.img_login_with_wechat, R.id.btn_login, R.id.tv_forget_password})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_with_phone:
                // Finishing returns to the screen below, which is the SMS login screen when that
                // screen opened this one.
                finish();
                break;
            case R.id.img_login_with_wechat:
                // Same WeChat auth request as the SMS login screen: it registers the app id, then
                // sends a userinfo-scope request to the WeChat app.
                IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
                api.registerApp(Constants.APP_ID);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            case R.id.btn_login:
                getPresenter().loginWithPassword(etPhone.getText().toString().trim(), etPassword.getText().toString().trim());
                break;
            case R.id.tv_forget_password:
                // Opens password recovery without finishing this screen, so back returns here.
                launchActivity(ForgetPasswordActivity.class);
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
        // Only the final text matters, so the other two watcher methods stay empty.
        checkButtonState();
    }
}
