package com.talvovel.meeting.login.activity;

import android.os.Bundle;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;

/**
 * 忘记密码: step one checks the phone's code, step two sets the new password.
 */
public class ForgetPasswordActivity extends BaseNullActivity {
    @Override
    public int getLayoutId() {
        // Reuses a layout that has fl_container.
        return R.layout.activity_schedule_detail;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("忘记密码");
        setTitleLine();
        // Only on first creation. After recreation the fragment manager restores whichever step
        // was showing, and replacing here would drop back to step one.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, new ForgetPasswordStepOne()).commit();
        }
    }

    /** Step one passed: the phone and its code go on to step two. */
    void showStepTwo(String phone, String verificationCode) {
        // Not added to the back stack, so back does not return to step one.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fl_container, ForgetPasswordStepTwo.newInstance(phone, verificationCode))
                .commit();
    }
}
