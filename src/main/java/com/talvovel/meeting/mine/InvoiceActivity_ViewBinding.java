/*
 * Binds InvoiceActivity's nine view fields and routes clicks on the invoice-type text, the address
 * text and the commit button to its onClick. The three clickable views are also kept here so
 * unbind can remove their listeners. Unbind can run only once.
 */
package com.talvovel.meeting.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class InvoiceActivity_ViewBinding implements Unbinder {
    private InvoiceActivity target;

    /**
     * Kept only so unbind can detach the click listeners it set.
     */
    private View viewTvInvoiceType;
    private View viewTvInvoicePostAddress;
    private View viewBtnCommit;

    public InvoiceActivity_ViewBinding(InvoiceActivity target) {
        // Uses the decor view as the search root, covering the whole window.
        this(target, target.getWindow().getDecorView());
    }

    public InvoiceActivity_ViewBinding(final InvoiceActivity target, View source) {
        this.target = target;

        View view;
        // The description names both the field and the onClick method, so a missing view produces
        // an error that mentions both.
        view = Utils.findRequiredView(source, R.id.tv_invoice_type, "field 'tvInvoiceType' and method 'onClick'");
        // The view is found first and cast second because the plain View is also needed to attach
        // the listener.
        target.tvInvoiceType = Utils.castView(view, R.id.tv_invoice_type, "field 'tvInvoiceType'", TextView.class);
        viewTvInvoiceType = view;
        // The debouncing wrapper drops a second tap that arrives before the first has been
        // handled, so one burst of taps submits once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All three listeners call the same onClick, which tells the views apart by id.
                target.onClick(p0);
            }
        });
        // Views with no click handler are found and cast in one call.
        target.edtInvoiceTitle = Utils.findRequiredViewAsType(source, R.id.edt_invoice_title, "field 'edtInvoiceTitle'", EditText.class);
        target.edtTaxpayerId = Utils.findRequiredViewAsType(source, R.id.edt_taxpayer_id, "field 'edtTaxpayerId'", EditText.class);
        target.llEnterpriseTaxpayer = Utils.findRequiredViewAsType(source, R.id.ll_enterprise_taxpayer, "field 'llEnterpriseTaxpayer'", LinearLayout.class);
        target.edtInvoicePostName = Utils.findRequiredViewAsType(source, R.id.edt_invoice_post_name, "field 'edtInvoicePostName'", EditText.class);
        target.edtInvoicePostPhone = Utils.findRequiredViewAsType(source, R.id.edt_invoice_post_phone, "field 'edtInvoicePostPhone'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_invoice_post_address, "field 'tvInvoicePostAddress' and method 'onClick'");
        target.tvInvoicePostAddress = Utils.castView(view, R.id.tv_invoice_post_address, "field 'tvInvoicePostAddress'", TextView.class);
        viewTvInvoicePostAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtInvoicePostDetailAddress = Utils.findRequiredViewAsType(source, R.id.edt_invoice_post_detail_address, "field 'edtInvoicePostDetailAddress'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_commit, "field 'btnCommit' and method 'onClick'");
        target.btnCommit = Utils.castView(view, R.id.btn_commit, "field 'btnCommit'", Button.class);
        viewBtnCommit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        InvoiceActivity target = this.target;
        // Calling unbind twice throws, because target was cleared on the first call.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields so that any later unbind fails fast.
        this.target = null;

        target.tvInvoiceType = null;
        target.edtInvoiceTitle = null;
        target.edtTaxpayerId = null;
        target.llEnterpriseTaxpayer = null;
        target.edtInvoicePostName = null;
        target.edtInvoicePostPhone = null;
        target.tvInvoicePostAddress = null;
        target.edtInvoicePostDetailAddress = null;
        target.btnCommit = null;

        // Each listener captures the activity, so removing them ends the views' reference to it;
        // the saved views are then nulled.
        viewTvInvoiceType.setOnClickListener(null);
        viewTvInvoiceType = null;
        viewTvInvoicePostAddress.setOnClickListener(null);
        viewTvInvoicePostAddress = null;
        viewBtnCommit.setOnClickListener(null);
        viewBtnCommit = null;
    }
}
