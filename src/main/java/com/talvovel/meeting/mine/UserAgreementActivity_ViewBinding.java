/*
 * Attaches debounced click listeners to the two clause views of a UserAgreementActivity and
 * removes them on unbind. The activity has no fields for these views, so the binding keeps its own
 * references for cleanup.
 */
package com.talvovel.meeting.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;

public class UserAgreementActivity_ViewBinding implements Unbinder {
    private UserAgreementActivity target;

    private View tvServiceClauseView;

    private View tvPrivacyClauseView;

    /**
     * The decor view is the lookup root, so the content view must be set before this runs or the
     * required lookups throw.
     */
    public UserAgreementActivity_ViewBinding(UserAgreementActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UserAgreementActivity_ViewBinding(final UserAgreementActivity target, View source) {
        this.target = target;

        View view;
        // The view is found only to receive a listener; the description names the handler method
        // for the error raised when the id is missing.
        view = Utils.findRequiredView(source, R.id.tv_service_clause, "method 'onTvServiceClauseClicked'");
        tvServiceClauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvServiceClauseClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_privacy_clause, "method 'onTvPrivacyClauseClicked'");
        tvPrivacyClauseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvPrivacyClauseClicked();
            }
        });
    }

    @Override
    public void unbind() {
        // target is cleared first, so a repeated unbind throws instead of running the cleanup
        // twice.
        UserAgreementActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Detaching the listeners stops the views from keeping references to the activity through
        // them.
        tvServiceClauseView.setOnClickListener(null);
        tvServiceClauseView = null;
        tvPrivacyClauseView.setOnClickListener(null);
        tvPrivacyClauseView = null;
    }
}
