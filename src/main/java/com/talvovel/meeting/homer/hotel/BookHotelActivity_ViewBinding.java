/*
 * Connects BookHotelActivity to its layout by looking up the price list, price label, payment
 * radio group and date labels by id and assigning them to the activity's fields. It also wires the
 * submit button to the activity's onClick. The unbind method clears those references and the
 * listener, and it may run only once.
 */
package com.talvovel.meeting.homer.hotel;

import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class BookHotelActivity_ViewBinding implements Unbinder {
  private BookHotelActivity target;

  private View tvSubmitOrderView;

  public BookHotelActivity_ViewBinding(BookHotelActivity target) {
    // With only the activity given, views are looked up in its window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public BookHotelActivity_ViewBinding(final BookHotelActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails immediately with a message naming the field if the id is
    // missing or has the wrong type.
    target.recyclerViewPrices = Utils.findRequiredViewAsType(source, R.id.recyclerView_prices, "field 'recyclerViewPrices'", RecyclerView.class);
    target.tvActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_actual_price, "field 'tvActualPrice'", TextView.class);
    target.rgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'rgPay'", RadioGroup.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvEndTime = Utils.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onClick'");
    tvSubmitOrderView = view;
    // The debouncing listener drops taps that follow too soon after an accepted one, so a burst of
    // taps on submit calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    BookHotelActivity target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewPrices = null;
    target.tvActualPrice = null;
    target.rgPay = null;
    target.tvStartTime = null;
    target.tvEndTime = null;

    tvSubmitOrderView.setOnClickListener(null);
    tvSubmitOrderView = null;
  }
}
