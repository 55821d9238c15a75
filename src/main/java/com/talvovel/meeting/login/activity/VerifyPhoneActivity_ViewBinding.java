/*
 * Connects VerifyPhoneActivity's phone and code fields, its countdown send-code text and its
 * commit button using ButterKnife. The send-code text and the commit button both forward debounced
 * clicks, with the view, to the activity's onClick(View), which tells them apart by id. unbind
 * nulls the four fields and detaches both listeners, and may be called only once.
 */
package com.talvovel.meeting.login.activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.CountDownTextView;

public class VerifyPhoneActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses it as its already-cleared flag.
   */
  private VerifyPhoneActivity target;

  /**
   * Kept separately from the activity's field so the listener can still be removed after that
   * field is nulled.
   */
  private View viewTvBindSendCode;

  private View viewBtnBindCommit;

  /**
   * Looks up views under the window's decor view, so the layout must already be set on the
   * activity.
   */
  public VerifyPhoneActivity_ViewBinding(VerifyPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VerifyPhoneActivity_ViewBinding(final VerifyPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.etBindPhone = Utils.findRequiredViewAsType(source, R.id.et_bind_phone, "field 'etBindPhone'", AppCompatEditText.class);
    // This view is both stored in a field and given a listener, so it is found once by id and then
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_bind_sendCode, "field 'tvBindSendCode' and method 'onClick'");
    // The cast fails with an exception if the layout declares a different view class for this id.
    target.tvBindSendCode = Utils.castView(view, R.id.tv_bind_sendCode, "field 'tvBindSendCode'", CountDownTextView.class);
    viewTvBindSendCode = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The code field is looked up between the two clickable views; lookup order has no effect on
    // the result.
    target.etBindCode = Utils.findRequiredViewAsType(source, R.id.et_bind_code, "field 'etBindCode'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_bind_commit, "field 'btnBindCommit' and method 'onClick'");
    target.btnBindCommit = Utils.castView(view, R.id.btn_bind_commit, "field 'btnBindCommit'", Button.class);
    viewBtnBindCommit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VerifyPhoneActivity target = this.target;
    // Unbinding twice throws, because the views and listeners were already released the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBindPhone = null;
    target.tvBindSendCode = null;
    target.etBindCode = null;
    target.btnBindCommit = null;

    // Removing the listeners drops the anonymous classes, which still hold the activity through
    // the captured target.
    viewTvBindSendCode.setOnClickListener(null);
    viewTvBindSendCode = null;
    viewBtnBindCommit.setOnClickListener(null);
    viewBtnBindCommit = null;
  }
}
