/*
 * Binds GuideActivity's pager and two buttons from the layout and sends clicks on both buttons to
 * its single onClick. The constructor fills the target's fields and installs the listeners. unbind
 * reverses both steps and can succeed only once, because it nulls the target that marks the
 * binding as live.
 */
package com.talvovel.meeting.login.activity;

import android.view.View;
import android.widget.Button;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class GuideActivity_ViewBinding implements Unbinder {

    private GuideActivity target;

    private View btnSkipView;
    private View btnComeInView;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // With no explicit root, views are looked up under the window's decor view, so the
        // activity's content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(final GuideActivity target, View source) {
        this.target = target;
        target.guideViewPager = Utils.findRequiredViewAsType(source, R.id.guide_viewPager, "field 'guideViewPager'", ViewPager.class);
        View skipView = Utils.findRequiredView(source, R.id.btn_skip, "field 'btnSkip' and method 'onClick'");
        target.btnSkip = Utils.castView(skipView, R.id.btn_skip, "field 'btnSkip'", Button.class);
        this.btnSkipView = skipView;
        // The debouncing listener ignores further clicks until the current one has been handled,
        // which keeps a quick double tap from starting MainActivity twice.
        skipView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View comeInView = Utils.findRequiredView(source, R.id.btn_come_in, "field 'btnComeIn' and method 'onClick'");
        target.btnComeIn = Utils.castView(comeInView, R.id.btn_come_in, "field 'btnComeIn'", Button.class);
        this.btnComeInView = comeInView;
        comeInView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        GuideActivity target = this.target;
        // A second unbind fails here because the first one already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.guideViewPager = null;
        target.btnSkip = null;
        target.btnComeIn = null;
        btnSkipView.setOnClickListener(null);
        btnSkipView = null;
        btnComeInView.setOnClickListener(null);
        btnComeInView = null;
    }
}
