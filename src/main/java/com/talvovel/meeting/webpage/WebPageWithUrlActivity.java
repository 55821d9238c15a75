/*
 * Loads the address from its intent into a WebView under the title bar. A caller-given title is
 * shown as is; with none, the bar follows the page's own title as the web view reports it.
 * setUpWebView is shared with BannerWebActivity, through inheritance, and with NestedWebFragment.
 */
package com.talvovel.meeting.webpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.configs.PageArgsKeys;

/**
 * A web page under the title bar.
 */
public class WebPageWithUrlActivity extends BaseNullActivity {
    protected WebView webView;

    public static Intent launch(Context context, String title, String url) {
        return new Intent(context, WebPageWithUrlActivity.class)
                .putExtra(PageArgsKeys.ARG_PAGE_TITLE, title)
                .putExtra(PageArgsKeys.ARG_PAGE_URL, url);
    }

    /** For callers outside an activity, such as a broadcast receiver. */
    public static Intent launchNewTask(Context context, String title, String url) {
        // The new-task flag is what lets a context that is not an activity start it.
        return launch(context, title, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        String title = getIntent().getStringExtra(PageArgsKeys.ARG_PAGE_TITLE);
        setBarTitle(title);
        setTitleLine();
        webView = findViewById(R.id.webView);
        setUpWebView(webView);
        if (TextUtils.isEmpty(title)) {
            // Opened without a title: the page's own title is shown.
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onReceivedTitle(WebView view, String pageTitle) {
                    setBarTitle(pageTitle);
                }
            });
        }
        webView.loadUrl(getIntent().getStringExtra(PageArgsKeys.ARG_PAGE_URL));
    }

    /** JavaScript on, and pages stay in the view. */
    @SuppressLint("SetJavaScriptEnabled")
    static void setUpWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        // With a client set, links load inside this view instead of being handed to a browser app.
        webView.setWebViewClient(new WebViewClient());
    }
}
