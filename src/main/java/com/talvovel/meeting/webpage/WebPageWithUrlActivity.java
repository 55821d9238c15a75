package com.talvovel.meeting.webpage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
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
        return launch(context, title, url).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_page;
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle(getIntent().getStringExtra(PageArgsKeys.ARG_PAGE_TITLE));
        setTitleLine();
        webView = findViewById(R.id.webView);
        setUpWebView(webView);
        webView.loadUrl(getIntent().getStringExtra(PageArgsKeys.ARG_PAGE_URL));
    }

    /** JavaScript on, pages stay in the view, and a page whose certificate fails is refused. */
    @SuppressLint("SetJavaScriptEnabled")
    static void setUpWebView(WebView webView) {
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }
}
