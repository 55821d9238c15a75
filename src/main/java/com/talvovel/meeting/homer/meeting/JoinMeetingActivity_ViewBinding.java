/*
 * Connects JoinMeetingActivity to its layout: the constructor looks up the price list, the price
 * text and the pay radio group by id and stores them in the activity's fields, then wires the
 * submit view to onClick through a debouncing listener. unbind reverses this and may be called
 * only once.
 */
package com.talvovel.meeting.homer.meeting;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class JoinMeetingActivity_ViewBinding implements Unbinder {
  private JoinMeetingActivity target;

  /**
   * Kept so that unbind can remove the submit view's click listener.
   */
  private View view7f0902e8;

  @UiThread
  public JoinMeetingActivity_ViewBinding(JoinMeetingActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMeetingActivity_ViewBinding(final JoinMeetingActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerViewPrices = Utils.findRequiredViewAsType(source, R.id.recyclerView_prices, "field 'recyclerViewPrices'", RecyclerView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onClick'");
    view7f0902e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMeetingActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPrices = null;
    target.tvActualPrice = null;
    target.rgPay = null;

    view7f0902e8.setOnClickListener(null);
    view7f0902e8 = null;
  }
}
