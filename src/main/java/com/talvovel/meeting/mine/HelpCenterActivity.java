/*
 * Shows the help page in a WebView and adds a title-bar action that dials a help phone number.
 * initViewData asks the presenter for help details, wires the phone action, turns on JavaScript,
 * installs an SSL error handler and loads the help URL. The number arrives later through
 * onGetHelpPhone.
 */
package com.talvovel.meeting.mine;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseActivity;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.mine.presenter.HelpCenterPresenter;
import com.talvovel.meeting.utils.PhoneUtil;
import com.talvovel.meeting.widget.titlebar.TitleBar;

public class HelpCenterActivity extends BaseActivity<HelpCenterPresenter> {
    @BindView(R.id.webView)
    WebView webView;
    /**
     * Stays null until onGetHelpPhone sets it, so a tap on the phone action before that passes
     * null to PhoneUtil.dial.
     */
    String phoneNumber;
    @Override
    public HelpCenterPresenter loadPresenter() {
        return new HelpCenterPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("帮助中心");
        // The presenter request runs alongside the page load below, and its result reaches the
        // activity only through onGetHelpPhone.
        getPresenter().getHelpDetail();
        mTitleBar.addAction(new TitleBar.ImageAction(R.drawable.icon_blue_phone) {
            @Override
            public void performAction(View view) {
                // phoneNumber is read when the action is tapped, not when it is added, so a number
                // set later is still used.
                launchActivity(PhoneUtil.dial(phoneNumber));
            }
        });

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject pages whose certificate fails validation
                handler.cancel();
            }
        });
        // The page address is the dynamic base URL joined directly to the help-page path, with no
        // separator added here.
        webView.loadUrl(DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_HELP );
    }

    /**
     * Only stores the number and refreshes no UI, because the phone action reads the field on each
     * tap.
     */
    public void onGetHelpPhone(String phone) {
        this.phoneNumber = phone;
    }

}
