/*
 * Fills the three view fields of SignRestaurantFragment by id. Each lookup is required and typed,
 * so a missing or mistyped view fails at bind time. There are no click handlers to connect. unbind
 * nulls the fields, and because it clears target first it works only once; a second call throws.
 */
package com.talvovel.meeting.scan;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class SignRestaurantFragment_ViewBinding implements Unbinder {
  private SignRestaurantFragment target;

  public SignRestaurantFragment_ViewBinding(SignRestaurantFragment target, View source) {
    this.target = target;

    target.ivDinnerState = Utils.findRequiredViewAsType(source, R.id.iv_dinner_state, "field 'ivDinnerState'", ImageView.class);
    target.tvDinnerState = Utils.findRequiredViewAsType(source, R.id.tv_dinner_state, "field 'tvDinnerState'", TextView.class);
    target.rvRestaurantTime = Utils.findRequiredViewAsType(source, R.id.rv_restaurant_time, "field 'rvRestaurantTime'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SignRestaurantFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDinnerState = null;
    target.tvDinnerState = null;
    target.rvRestaurantTime = null;
  }
}
