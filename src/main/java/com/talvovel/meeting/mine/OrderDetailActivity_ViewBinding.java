/*
 * Binds OrderDetailActivity's annotated view fields to views found by resource id, and routes
 * clicks on five views to the activity's onClick. The constructor looks up each view and casts it
 * to its field's type, and for clickable views it installs a debouncing listener that forwards to
 * onClick, which then switches on the view id. Each clickable view is also kept in its own field,
 * so unbind can detach its listener after clearing the activity's view fields. unbind may run only
 * once.
 */
package com.talvovel.meeting.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.OrderCountDownText;
import com.talvovel.meeting.widget.RadiusImageView;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared by unbind; a null value here marks the bindings as
     * already cleared.
     */
    private OrderDetailActivity target;

    /**
     * Holds the five views that received click listeners so unbind can remove them; the binder
     * keeps no other references to views.
     */
    private View view7f09007d;
    private View view7f090078;
    private View view7f090079;
    private View view7f090084;
    private View view7f090158;

    /**
     * Searches the window's decor view, so the activity's layout must be set before this
     * constructor runs.
     */
    public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view is not
        // the expected type; the quoted text names the field in that error.
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderSubStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_sub_status, "field 'tvOrderSubStatus'", OrderCountDownText.class);
        target.llWaitUseTip = Utils.findRequiredViewAsType(source, R.id.ll_wait_use_tip, "field 'llWaitUseTip'", LinearLayout.class);
        target.tvOrderType = Utils.findRequiredViewAsType(source, R.id.tv_order_type, "field 'tvOrderType'", TextView.class);
        target.tvOrderMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_money, "field 'tvOrderMoney'", TextView.class);
        target.rivOrder = Utils.findRequiredViewAsType(source, R.id.riv_order, "field 'rivOrder'", RadiusImageView.class);
        target.tvOrderTitle = Utils.findRequiredViewAsType(source, R.id.tv_order_title, "field 'tvOrderTitle'", TextView.class);
        target.tvOrderSupplement = Utils.findRequiredViewAsType(source, R.id.tv_order_supplement, "field 'tvOrderSupplement'", TextView.class);
        target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
        target.tvOrderActualMoney = Utils.findRequiredViewAsType(source, R.id.tv_order_actual_money, "field 'tvOrderActualMoney'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
        target.tvMeetingOrTraining = Utils.findRequiredViewAsType(source, R.id.tv_meeting_or_training, "field 'tvMeetingOrTraining'", TextView.class);
        target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
        target.tvOrderHotelStartTime = Utils.findRequiredViewAsType(source, R.id.tv_order_hotel_start_time, "field 'tvOrderHotelStartTime'", TextView.class);
        target.tvOrderHotelEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_hotel_end_time, "field 'tvOrderHotelEndTime'", TextView.class);
        target.llOrderHotelInfo = Utils.findRequiredViewAsType(source, R.id.ll_order_hotel_info, "field 'llOrderHotelInfo'", LinearLayout.class);
        target.tvBottomNeedPay = Utils.findRequiredViewAsType(source, R.id.tv_bottom_need_pay, "field 'tvBottomNeedPay'", TextView.class);
        target.tvBottomPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_bottom_pay_number, "field 'tvBottomPayNumber'", TextView.class);
        // The lookup is done once for both the field and the click handler, and its description
        // names both in any error.
        view = Utils.findRequiredView(source, R.id.btn_cancel_order, "field 'btnCancelOrder' and method 'onClick'");
        target.btnCancelOrder = Utils.castView(view, R.id.btn_cancel_order, "field 'btnCancelOrder'", Button.class);
        view7f09007d = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous click's
        // re-enable has been posted, so a quick double tap cannot open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_for_refund, "field 'btnApplyForRefund' and method 'onClick'");
        target.btnApplyForRefund = Utils.castView(view, R.id.btn_apply_for_refund, "field 'btnApplyForRefund'", Button.class);
        view7f090078 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_apply_invoice, "field 'btnApplyInvoice' and method 'onClick'");
        target.btnApplyInvoice = Utils.castView(view, R.id.btn_apply_invoice, "field 'btnApplyInvoice'", Button.class);
        view7f090079 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These two invoice buttons are only bound, not clickable through onClick, so they get no
        // listener and no saved view field.
        target.btnApplyingInvoice = Utils.findRequiredViewAsType(source, R.id.btn_applying_invoice, "field 'btnApplyingInvoice'", Button.class);
        target.btnAlreadyInvoice = Utils.findRequiredViewAsType(source, R.id.btn_already_invoice, "field 'btnAlreadyInvoice'", Button.class);
        view = Utils.findRequiredView(source, R.id.btn_pay_order, "field 'btnPayOrder' and method 'onClick'");
        target.btnPayOrder = Utils.castView(view, R.id.btn_pay_order, "field 'btnPayOrder'", Button.class);
        view7f090084 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        target.llBottomInfo = Utils.findRequiredViewAsType(source, R.id.ll_bottom_info, "field 'llBottomInfo'", LinearLayout.class);
        // The address row has no field in the activity; this saved reference is the only thing
        // that lets unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.ll_order_address, "method 'onClick'");
        view7f090158 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second call fails here instead of nulling fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the work below, so a later call sees the bindings as already cleared.
        this.target = null;

        // Nulls every bound field, so the activity no longer keeps views reachable; code that runs
        // afterwards must handle null views.
        target.tvOrderStatus = null;
        target.tvOrderSubStatus = null;
        target.llWaitUseTip = null;
        target.tvOrderType = null;
        target.tvOrderMoney = null;
        target.rivOrder = null;
        target.tvOrderTitle = null;
        target.tvOrderSupplement = null;
        target.tvOrderNumber = null;
        target.tvOrderActualMoney = null;
        target.tvOrderNo = null;
        target.tvOrderTime = null;
        target.tvMeetingOrTraining = null;
        target.tvOrderAddress = null;
        target.tvOrderHotelStartTime = null;
        target.tvOrderHotelEndTime = null;
        target.llOrderHotelInfo = null;
        target.tvBottomNeedPay = null;
        target.tvBottomPayNumber = null;
        target.btnCancelOrder = null;
        target.btnApplyForRefund = null;
        target.btnApplyInvoice = null;
        target.btnApplyingInvoice = null;
        target.btnAlreadyInvoice = null;
        target.btnPayOrder = null;
        target.llBottomInfo = null;

        // Removing the listeners drops the views' references to the anonymous listeners, which in
        // turn hold the activity.
        view7f09007d.setOnClickListener(null);
        view7f09007d = null;
        view7f090078.setOnClickListener(null);
        view7f090078 = null;
        view7f090079.setOnClickListener(null);
        view7f090079 = null;
        view7f090084.setOnClickListener(null);
        view7f090084 = null;
        view7f090158.setOnClickListener(null);
        view7f090158 = null;
    }
}
