/*
 * Shows the first-launch guide pager and then hands off to the main screen. Either button opens
 * MainActivity and then finishes, and finishing by any path clears the first-launch preference.
 */
package com.talvovel.meeting.login.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.configs.SPKeys;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.utils.SharedPrefUtils;

public class GuideActivity extends BaseActivity {

    @BindView(R.id.guide_viewPager)
    ViewPager guideViewPager;
    @BindView(R.id.btn_skip)
    Button btnSkip;
    @BindView(R.id.btn_come_in)
    Button btnComeIn;

    @Override
    public void finish() {
        // The flag is written after super.finish() on every finish call. That way both buttons,
        // and any other path that finishes this screen, mark the first launch as done.
        super.finish();
        SharedPrefUtils.getInstance().saveBooleanValue(SPKeys.SP_KEY_FIRST_LAUNCHED_APP, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected boolean isNeedShowTitle() {
        return false;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.btn_come_in, R.id.btn_skip})
    public void onClick(View v) {
        launchActivity(MainActivity.class);
        finish();
    }
}
