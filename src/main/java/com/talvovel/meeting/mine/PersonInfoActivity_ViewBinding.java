/*
 * Binds the views of a PersonInfoActivity layout into the activity's fields and sends clicks on
 * seven of them to the activity's single onClick method. unbind undoes all of this. The
 * constructor looks each view up by id under a root view and casts it where a field needs a
 * specific type. It also keeps its own reference to every view that got a listener, so unbind can
 * detach those listeners later. unbind may run only once per binding; a second call throws.
 */
package com.talvovel.meeting.mine;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talvovel.meeting.R;
import com.talvovel.meeting.widget.CircleImageView;

public class PersonInfoActivity_ViewBinding implements Unbinder {
    private PersonInfoActivity target;

    /**
     * Views that receive a listener are held here, apart from the typed target fields. unbind
     * needs all of them to clear listeners, and the change-head view has no field on the target at
     * all.
     */
    private View btnNextStepView;

    private View llChangeHeadView;

    private View tvPersonSexView;

    private View tvPersonEducationView;

    private View tvPersonProfessionalView;

    private View tvPersonCityView;

    private View tvPersonDutyView;

    /**
     * The window's decor view is the search root, so the activity's content view must already be
     * set when this runs; otherwise the first required lookup fails.
     */
    public PersonInfoActivity_ViewBinding(PersonInfoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PersonInfoActivity_ViewBinding(final PersonInfoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent under source. The description string names
        // the field and method, so that error says which binding is missing.
        view = Utils.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onClick'");
        target.btnNextStep = Utils.castView(view, R.id.btn_next_step, "field 'btnNextStep'", Button.class);
        btnNextStepView = view;
        // All seven listeners pass the clicked view to the same onClick, so that method must tell
        // them apart by the view it receives. Debouncing drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views get no listener, so no local copy is kept. unbind only nulls their target
        // fields.
        target.civPersonHead = Utils.findRequiredViewAsType(source, R.id.civ_person_head, "field 'civPersonHead'", CircleImageView.class);
        target.edtPersonName = Utils.findRequiredViewAsType(source, R.id.edt_person_name, "field 'edtPersonName'", EditText.class);
        target.edtPersonEmail = Utils.findRequiredViewAsType(source, R.id.edt_person_email, "field 'edtPersonEmail'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_person_sex, "field 'tvPersonSex' and method 'onClick'");
        target.tvPersonSex = Utils.castView(view, R.id.tv_person_sex, "field 'tvPersonSex'", TextView.class);
        tvPersonSexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_education, "field 'tvPersonEducation' and method 'onClick'");
        target.tvPersonEducation = Utils.castView(view, R.id.tv_person_education, "field 'tvPersonEducation'", TextView.class);
        tvPersonEducationView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_professional, "field 'tvPersonProfessional' and method 'onClick'");
        target.tvPersonProfessional = Utils.castView(view, R.id.tv_person_professional, "field 'tvPersonProfessional'", TextView.class);
        tvPersonProfessionalView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.edtPersonWorkLocation = Utils.findRequiredViewAsType(source, R.id.edt_person_work_location, "field 'edtPersonWorkLocation'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_person_city, "field 'tvPersonCity' and method 'onClick'");
        target.tvPersonCity = Utils.castView(view, R.id.tv_person_city, "field 'tvPersonCity'", TextView.class);
        tvPersonCityView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_person_duty, "field 'tvPersonDuty' and method 'onClick'");
        target.tvPersonDuty = Utils.castView(view, R.id.tv_person_duty, "field 'tvPersonDuty'", TextView.class);
        tvPersonDutyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ll_change_head is bound for its click alone; no target field receives it.
        llChangeHeadView = Utils.findRequiredView(source, R.id.ll_change_head, "method 'onClick'");
        llChangeHeadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is read into a local and then cleared first, so a repeated unbind finds null and
        // throws instead of clearing fields twice.
        PersonInfoActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.btnNextStep = null;
        target.civPersonHead = null;
        target.edtPersonName = null;
        target.edtPersonEmail = null;
        target.tvPersonSex = null;
        target.tvPersonEducation = null;
        target.tvPersonProfessional = null;
        target.edtPersonWorkLocation = null;
        target.tvPersonCity = null;
        target.tvPersonDuty = null;

        // Each listener is detached before its reference is dropped, so the views stop holding
        // listeners that capture the activity.
        btnNextStepView.setOnClickListener(null);
        btnNextStepView = null;
        tvPersonSexView.setOnClickListener(null);
        tvPersonSexView = null;
        tvPersonEducationView.setOnClickListener(null);
        tvPersonEducationView = null;
        tvPersonProfessionalView.setOnClickListener(null);
        tvPersonProfessionalView = null;
        tvPersonCityView.setOnClickListener(null);
        tvPersonCityView = null;
        tvPersonDutyView.setOnClickListener(null);
        tvPersonDutyView = null;
        llChangeHeadView.setOnClickListener(null);
        llChangeHeadView = null;
    }
}
