/*
 * Launch screen that checks whether the user agreed to the terms and also requests the image and
 * web-view address prefixes at start-up. The presenter answers through the view contract.
 * doWhenFirstOpen shows the agreement dialog, whose agree and disAgree callbacks either start the
 * delayed move to the main screen or close the app screen. launch can also be called directly
 * through the contract.
 */
package com.talvovel.meeting.login.activity;

import android.os.Bundle;
import android.os.Handler;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.dialog.AgreementDialog;
import com.talvovel.meeting.login.contract.SplashContract;
import com.talvovel.meeting.login.presenter.SplashPresenter;
import com.talvovel.meeting.main.MainActivity;

public class SplashActivity extends BaseActivity<SplashPresenter> implements SplashContract.ISplashView, AgreementDialog.AgreeInterFace {
    /**
     * Created during field initialisation, so it posts to the looper of the thread building the
     * activity.
     */
    private final Handler handler = new Handler();

    @Override
    protected boolean isNeedShowTitle() {
        return false;
    }

    @Override
    public SplashPresenter loadPresenter() {
        return new SplashPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {

        // The agreement check is issued first, before the two prefix requests are sent.
        getPresenter().checkUserAgreeState();
        getPresenter().getImgPrefix();
        getPresenter().getWebViewPrefix();

    }


    @Override
    public void doWhenFirstOpen() {
        // The activity is passed as both context and callback, so the dialog's choice comes back
        // to agree or disAgree below.
        AgreementDialog agreementDialog = new AgreementDialog(this, this);
        agreementDialog.show();
    }

    @Override
    public void launch() {
        // Waits 1500 ms before opening the main screen. Leaving the screen earlier cancels it.
        handler.postDelayed(() -> {
            launchActivity(MainActivity.class);
            finish();
        }, 1500);
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void agree() {
        launch();
    }

    @Override
    public void disAgree() {
        finish();
    }
}
