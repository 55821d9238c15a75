/*
 * Shows the regulations page in a WebView. It sets a client, turns on JavaScript, then loads the
 * address built from the dynamic base URL and the regulations path.
 */
package com.talvovel.meeting.homer.organization;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullFragment;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;

/**
 * description:规章制度
 */
public class RegulationsFilesFragment extends BaseNullFragment {

    @BindView(R.id.webView)
    WebView webView;

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The client is set before loadUrl, so the SSL handler already covers the first request.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();   // 拒绝无效证书
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        // Loaded once in initView; nothing here reloads it.
        webView.loadUrl(DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_REGULATIONS);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regulations_files;
    }
}
