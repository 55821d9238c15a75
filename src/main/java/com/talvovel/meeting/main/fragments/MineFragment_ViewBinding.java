/*
 * Connects MineFragment to its inflated layout: the constructor looks up the three header views
 * and stores them in the fragment's fields, then wires seven clickable views to the fragment's
 * single onClick. Each clickable view is kept in its own field so that unbind can later remove its
 * listener. unbind is meant to run once after the constructor; a second call throws because the
 * first clears the target reference.
 */
package com.talvovel.meeting.main.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, and its null state is what marks the bindings as
     * already cleared.
     */
    private MineFragment target;

    /**
     * One field per clickable view, kept only so unbind can detach the listener set on it.
     */
    private View view7f09015a;
    private View view7f0902b4;
    private View view7f0902cb;
    private View view7f0902b3;
    private View view7f09028b;
    private View view7f090082;
    private View view7f0902f1;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails when the id is not found in source or the view has a
        // different type, and the quoted text names the field in that error.
        target.civPersonHead = Utils.findRequiredViewAsType(source, R.id.civ_person_head, "field 'civPersonHead'", CircleImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvPersonLevel = Utils.findRequiredViewAsType(source, R.id.tv_person_level, "field 'tvPersonLevel'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_person_info, "method 'onClick'");
        view7f09015a = view;
        // DebouncingOnClickListener drops clicks that come in rapid succession and passes the rest
        // to doClick, which forwards the tapped view so onClick can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_schedule, "method 'onClick'");
        view7f0902b4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_pay_record, "method 'onClick'");
        view7f0902cb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_my_collection, "method 'onClick'");
        view7f0902b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_help_center, "method 'onClick'");
        view7f09028b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_logout, "method 'onClick'");
        view7f090082 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_user_agreement, "method 'onClick'");
        view7f0902f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

    }

    @Override
    public void unbind() {
        // Copied to a local before the field is cleared so the fragment's view fields can still be
        // nulled afterwards.
        MineFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        // Clearing the field first makes any later unbind call hit the exception above.
        this.target = null;
        target.civPersonHead = null;
        target.tvPersonName = null;
        target.tvPersonLevel = null;

        // Each listener is removed before the view reference is dropped, so the views stop holding
        // listeners that capture the fragment.
        view7f09015a.setOnClickListener(null);
        view7f09015a = null;
        view7f0902b4.setOnClickListener(null);
        view7f0902b4 = null;
        view7f0902cb.setOnClickListener(null);
        view7f0902cb = null;
        view7f0902b3.setOnClickListener(null);
        view7f0902b3 = null;
        view7f09028b.setOnClickListener(null);
        view7f09028b = null;
        view7f090082.setOnClickListener(null);
        view7f090082 = null;
        view7f0902f1.setOnClickListener(null);
        view7f0902f1 = null;

    }
}
