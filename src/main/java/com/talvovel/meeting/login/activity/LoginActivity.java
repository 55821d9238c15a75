/*
 * Runs phone-number login by SMS code, with entries for account login and WeChat login. User
 * actions go to LoginPresenter (getSms, loginWithCode, loginWithWeChat), and the presenter answers
 * through the ILoginView callbacks, which either launch the next screen or update the form. The
 * login button's enabled state is recomputed from both text fields and from hasSendCode, which
 * becomes true only once a code has been sent. WeChat authorisation replies arrive on the RxBus
 * login event subscribed in initViewData and are released in onDestroy.
 */
package com.talvovel.meeting.login.activity;

import android.content.Intent;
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
import android.util.Log;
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
import com.talvovel.meeting.configs.PageArgsKeys;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.login.contract.LoginContract;
import com.talvovel.meeting.login.presenter.LoginPresenter;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mine.PersonInfoActivity;
import com.talvovel.meeting.rxbus.RxBus;
import com.talvovel.meeting.utils.SnackBarUtils;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;
import com.talvovel.meeting.widget.CountDownTextView;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class LoginActivity extends BaseActivity<LoginPresenter>
        implements LoginContract.ILoginView, TextWatcher {
    @BindView(R.id.et_login_phone)
    AppCompatEditText etLoginPhone;
    @BindView(R.id.tv_login_sendCode)
    CountDownTextView tvSendCode;
    @BindView(R.id.et_login_code)
    AppCompatEditText etLoginCode;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;

    /**
     * Set by onCodeSent and never cleared here, so after one successful send the button depends
     * only on the phone and code fields.
     */
    private boolean hasSendCode = false;
    /**
     * True when the screen was opened with the return-to-home extra; back and the title-bar left
     * button then go to the main screen instead of their default behaviour.
     */
    private boolean isReturnToHome = false;

    @Override
    public LoginPresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("");

        // Only the presence of the extra counts; its value is never read.
        if (getIntent().hasExtra(PageArgsKeys.ARG_LOGIN_RETURN_TO_HOME_PAGE)) {
            isReturnToHome = true;
        } else {
            isReturnToHome = false;
        }

        setProtocolInfo();
        etLoginPhone.addTextChangedListener(this);
        etLoginCode.addTextChangedListener(this);

        // 微信授权成功，用返回的 code 登录
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_LOGIN, new RxBus.Callback<String>() {
            @Override
            public void onEvent(String data) {
                getPresenter().loginWithWeChat(data);
            }
        });

        // 微信登录时发生错误，取消，被拒绝
        RxBus.getDefault().subscribe(this, RxBusEvents.EVENT_WECHAT_LOGIN, new RxBus.Callback<Integer>() {
            @Override
            public void onEvent(Integer code) {
                // User cancellation gets its own message; every other error code shows a generic
                // retry toast and is logged with its number.
                if (code != BaseResp.ErrCode.ERR_USER_CANCEL) {
                    LoginActivity.this.showToast("发生了错误，请重试");
                    Log.e("WECHAT_ERROR", "error_code: " + code);
                } else {
                    LoginActivity.this.showToast("您取消了登录");
                }
            }
        });

    }

    /**
     * Builds the agreement line with two tappable terms. The string is 26 characters long; index
     * 15 to 19 covers the service-terms words and 22 to 26 the privacy-terms words, so any edit to
     * the text means recounting these offsets.
     */
    private void setProtocolInfo() {
        String info = "登录/注册即表示同意脉隆会议 服务条款 和 隐私条款";
        SpannableString spannableString = new SpannableString(info);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));

        ClickableSpan serviceClickSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                launchActivity(WebPageWithUrlActivity.launch(LoginActivity.this, "服务条款", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SERVICE_POLICY));
            }
        };

        // Its updateDrawState sets a grey colour and turns underlining off for the linked words,
        // countering the link colour and underline a ClickableSpan applies.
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
                launchActivity(WebPageWithUrlActivity.launch(LoginActivity.this, "隐私条款", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_PRIVACY_POLICY));
            }
        };

        // The colour span covers the whole string (0 to 26). The click and style spans sit on the
        // two term ranges with exclusive ends, so text inserted at their edges is not included.
        spannableString.setSpan(colorSpan, 0, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceClickSpan, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(serviceUnderlineSpan, 15, 19, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyClickSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(privacyUnderlineSpan, 22, 26, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvProtocol.setText(spannableString);
        // LinkMovementMethod is what lets taps reach the ClickableSpans; without it the terms
        // cannot be tapped.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void showPhoneIllegal() {
        showToast("您输入的手机号有误， 请重新输入");
    }

    @Override
    public void onCodeSent() {
        // The flag is set before checkButtonState so the button can enable at once if both fields
        // are already valid. startCount begins the resend countdown on the send-code text.
        hasSendCode = true;
        tvSendCode.startCount();
        SnackBarUtils.Long(tvSendCode, "验证码已发送").info().show();
        checkButtonState();
    }

    @Override
    public void onLoginSuccess() {
        launchActivity(Constants.ACTION_GO_TO_MAIN, MainActivity.class);
    }

    @Override
    public void onPhoneIsNewUser() {
        // A phone number with no account goes to profile setup, carrying the trimmed number
        // currently in the phone field.
        launchActivity(PersonInfoActivity.openUserPhone(LoginActivity.this, etLoginPhone.getText().toString().trim()));
    }

    @Override
    public void onWeChatIsNewUser(String unionId, String openId) {
        // A WeChat identity with no linked account is sent to phone verification with its unionId
        // and openId.
        launchActivity(VerifyPhoneActivity.launch(LoginActivity.this, unionId, openId));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @OnClick({R.id.tv_login_sendCode, R.id.btn_login, R.id.tv_login_with_account, R.id.img_login_with_wechat})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_login_sendCode:
                getPresenter().getSms(etLoginPhone.getText().toString().trim());
                break;
            case R.id.btn_login:
                getPresenter().loginWithCode(etLoginPhone.getText().toString().trim(), etLoginCode.getText().toString().trim());
                break;
            case R.id.tv_login_with_account:
                launchActivity(LoginByAccountActivity.class);
                break;
            case R.id.img_login_with_wechat:
                // Builds a WeChat auth request with the userinfo scope and sends it to the WeChat
                // app. The reply is handled asynchronously by the RxBus subscriptions made in
                // initViewData.
                IWXAPI api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
                api.registerApp(Constants.APP_ID);
                final SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_sdk_demo_test";
                api.sendReq(req);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the running countdown so it stops ticking once the screen is destroyed; the null
        // check covers a view that was never bound.
        if (tvSendCode != null) {
            tvSendCode.cancelCount();
        }
        // Drops both RxBus subscriptions registered under this activity in initViewData.
        RxBus.getDefault().unregister(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Fires for either field, because both register this activity as their watcher.
        checkButtonState();
    }

    private void checkButtonState() {
        // Example: a phone number accepted by isMobile, a code already sent and "1234" in the code
        // field enable the button. Clearing the code field, or never sending a code, disables it.
        if (TextUtil.isMobile(etLoginPhone.getText()) && hasSendCode && !TextUtil.isEmpty(etLoginCode.getText())) {
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setEnabled(false);
        }
    }

    @Override
    protected void onLeftClick() {
        if (isReturnToHome) {
            goMain();
        } else {
            super.onLeftClick();
        }
    }

    @Override
    public void onBackPressed() {
        if (isReturnToHome) {
            goMain();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Starts MainActivity with the go-to-home action; this activity is not finished here.
     */
    private void goMain() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.setAction(Constants.ACTION_GO_TO_HOMER);
        startActivity(intent);
    }
}
