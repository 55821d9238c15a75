/*
 * Fills seven view fields of SignMeetingFragment by id and connects the back image to its onClick
 * through a debouncing listener. Each lookup is required and typed, so a missing id or a view of
 * the wrong class fails at bind time rather than later in the fragment. unbind nulls those seven
 * fields and removes the click listener. Because target is cleared first, unbind works only once
 * and a second call throws.
 */
package com.talvovel.meeting.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class SignMeetingFragment_ViewBinding implements Unbinder {
  private SignMeetingFragment target;

  private View imgBack;

  public SignMeetingFragment_ViewBinding(final SignMeetingFragment target, View source) {
    this.target = target;

    // The quoted description names the field in the error that a missing or mistyped view raises.
    target.ivSignState = Utils.findRequiredViewAsType(source, R.id.iv_sign_state, "field 'ivSignState'", ImageView.class);
    target.tvSignState = Utils.findRequiredViewAsType(source, R.id.tv_sign_state, "field 'tvSignState'", TextView.class);
    target.llSignInfo = Utils.findRequiredViewAsType(source, R.id.ll_sign_info, "field 'llSignInfo'", LinearLayout.class);
    target.ivSignTotalState = Utils.findRequiredViewAsType(source, R.id.iv_sign_total_state, "field 'ivSignTotalState'", ImageView.class);
    target.tvSignTotalState = Utils.findRequiredViewAsType(source, R.id.tv_sign_total_state, "field 'tvSignTotalState'", TextView.class);
    target.ivSignDynamicState = Utils.findRequiredViewAsType(source, R.id.iv_sign_dynamic_state, "field 'ivSignDynamicState'", ImageView.class);
    target.tvSignDynamicState = Utils.findRequiredViewAsType(source, R.id.tv_sign_dynamic_state, "field 'tvSignDynamicState'", TextView.class);
    imgBack = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
    imgBack.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Held in a local so the fields can still be nulled after this.target is cleared to mark the
    // binding as released.
    SignMeetingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivSignState = null;
    target.tvSignState = null;
    target.llSignInfo = null;
    target.ivSignTotalState = null;
    target.tvSignTotalState = null;
    target.ivSignDynamicState = null;
    target.tvSignDynamicState = null;

    // Removing the listener drops its reference to the fragment, so the released view no longer
    // keeps the fragment alive.
    imgBack.setOnClickListener(null);
    imgBack = null;
  }
}
