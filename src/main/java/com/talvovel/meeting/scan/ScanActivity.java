/*
 * Hosts a ZXing capture fragment in a full-screen layout and turns a decoded QR code into a
 * sign-in screen. A valid code holds exactly three comma-separated parts, which go in order to
 * SignActivity.launch as type, detail page id and printer id. Any other shape, or a failed decode,
 * shows a toast and closes this screen. The back image hands off to onLeftClick.
 */
package com.talvovel.meeting.scan;

import android.graphics.Bitmap;
import android.os.Bundle;

import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.scan.presenter.ScanPresenter;
import com.gyf.immersionbar.ImmersionBar;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

public class ScanActivity extends BaseActivity<ScanPresenter> {

    CaptureFragment captureFragment;
    /**
     * Set on the capture fragment before it is attached, so every decode result from the camera
     * view ends up here.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            // String.split drops trailing empty parts: "1,abc,p9" gives three parts and launches,
            // but "1,abc," gives two and is rejected, as is "1,abc,p9,x" with four.
            String[] urls = result.split(",");
            if (urls.length == 3) {
                launchActivity(SignActivity.launch(ScanActivity.this, urls[0], urls[1], urls[2]));
            } else {
                showToast("您扫描的二维码不符合要求，请确认后重新扫描");
                // Closing after the toast means the user scans again by reopening the screen, not
                // by staying on the camera.
                finish();
            }
        }

        @Override
        public void onAnalyzeFailed() {
            showToast("二维码解析失败，请重试");
            finish();
        }
    };

    @Override
    public ScanPresenter loadPresenter() {
        return new ScanPresenter();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        ImmersionBar.with(this)
                .fullScreen(true)
                .statusBarDarkFont(false)
                .init();
        captureFragment = new CaptureFragment();
        // 为二维码扫描界面设置定制化界面
        CodeUtils.setFragmentArgs(captureFragment, R.layout.view_camera);

        captureFragment.setAnalyzeCallback(analyzeCallback);
        /**
         * 替换我们的扫描控件
         */
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_scan_container, captureFragment).commit();
    }



    @OnClick(R.id.img_back)
    public void onClick() {
        onLeftClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_scan;
    }

    @Override
    protected boolean isNeedShowTitle() {
        return false;
    }
}
