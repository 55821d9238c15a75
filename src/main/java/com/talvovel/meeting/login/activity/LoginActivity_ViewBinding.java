/*
 * Connects LoginActivity's form views to its fields and sends clicks on four views to its one
 * onClick. The send-code and login views are stored on the target and also get listeners, while
 * the account and WeChat entries get listeners only. The view references kept here exist so that
 * unbind can detach every listener it attached.
 */
package com.talvovel.meeting.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.CountDownTextView;

public class LoginActivity_ViewBinding implements Unbinder {

    private LoginActivity target;

    private View sendCodeView;
    private View loginView;
    private View accountView;
    private View wechatView;

    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        // Looks views up under the window's decor view, so the activity's layout must be in place
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        target.etLoginPhone = Utils.findRequiredViewAsType(source, R.id.et_login_phone, "field 'etLoginPhone'", AppCompatEditText.class);
        View sendCodeView = Utils.findRequiredView(source, R.id.tv_login_sendCode, "field 'tvSendCode' and method 'onClick'");
        // The send-code view must be a CountDownTextView; castView fails with the quoted field
        // name if the layout holds another type.
        target.tvSendCode = Utils.castView(sendCodeView, R.id.tv_login_sendCode, "field 'tvSendCode'", CountDownTextView.class);
        this.sendCodeView = sendCodeView;
        sendCodeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.etLoginCode = Utils.findRequiredViewAsType(source, R.id.et_login_code, "field 'etLoginCode'", AppCompatEditText.class);
        target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
        View loginView = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
        target.btnLogin = Utils.castView(loginView, R.id.btn_login, "field 'btnLogin'", Button.class);
        this.loginView = loginView;
        loginView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The account-login entry has no field on the activity, so only its listener and the
        // reference needed for unbind are kept.
        View accountView = Utils.findRequiredView(source, R.id.tv_login_with_account, "method 'onClick'");
        this.accountView = accountView;
        accountView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View wechatView = Utils.findRequiredView(source, R.id.img_login_with_wechat, "method 'onClick'");
        this.wechatView = wechatView;
        // Debounced like the other listeners, so one burst of taps on the WeChat icon does not
        // send two auth requests.
        wechatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // Unbinding twice throws, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.etLoginPhone = null;
        target.tvSendCode = null;
        target.etLoginCode = null;
        target.tvProtocol = null;
        target.btnLogin = null;
        // Removing the listeners means the views no longer hold the anonymous listeners, which
        // reference the activity.
        sendCodeView.setOnClickListener(null);
        sendCodeView = null;
        loginView.setOnClickListener(null);
        loginView = null;
        accountView.setOnClickListener(null);
        accountView = null;
        wechatView.setOnClickListener(null);
        wechatView = null;
    }
}
