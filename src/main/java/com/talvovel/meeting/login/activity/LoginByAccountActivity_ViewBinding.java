/*
 * Connects the account-login screen's views to LoginByAccountActivity using ButterKnife. The
 * constructor looks up the two input fields, the protocol text and the login button by id and
 * stores them in the activity's fields. It routes clicks on the login button, the forgot-password
 * text, the phone-login text and the WeChat image to the activity's single onClick(View). unbind
 * reverses all of this and can run only once.
 */
package com.talvovel.meeting.login.activity;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class LoginByAccountActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private LoginByAccountActivity target;

  /**
   * Each clickable view is kept here so unbind can remove its listener even after the activity's
   * own fields are nulled.
   */
  private View viewBtnLogin;

  private View viewTvForgetPassword;

  private View viewTvLoginWithPhone;

  private View viewImgLoginWithWechat;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's content.
   */
  public LoginByAccountActivity_ViewBinding(LoginByAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginByAccountActivity_ViewBinding(final LoginByAccountActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", AppCompatEditText.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    // The description string only feeds the exception that findRequiredView throws when the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onClick'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    viewBtnLogin = view;
    // Clicks are debounced and then passed to the activity with the clicked view, so the activity
    // can tell the four sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This text has no matching activity field; only its listener is bound.
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onClick'");
    viewTvForgetPassword = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_with_phone, "method 'onClick'");
    viewTvLoginWithPhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_login_with_wechat, "method 'onClick'");
    viewImgLoginWithWechat = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginByAccountActivity target = this.target;
    // A second unbind fails fast here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPassword = null;
    target.tvProtocol = null;
    target.btnLogin = null;

    // Clearing the listeners drops the anonymous classes, which hold the activity through the
    // captured target.
    viewBtnLogin.setOnClickListener(null);
    viewBtnLogin = null;
    viewTvForgetPassword.setOnClickListener(null);
    viewTvForgetPassword = null;
    viewTvLoginWithPhone.setOnClickListener(null);
    viewTvLoginWithPhone = null;
    viewImgLoginWithWechat.setOnClickListener(null);
    viewImgLoginWithWechat = null;
  }
}
