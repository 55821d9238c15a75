/*
 * Shows one address in a WebView inside a fragment, with the same JavaScript and in-view
 * navigation setup as WebPageWithUrlActivity.
 */
package com.talvovel.meeting.webpage;

import android.os.Bundle;
import android.webkit.WebView;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullFragment;
import com.talvovel.meeting.configs.PageArgsKeys;

/**
 * A web page as a tab page.
 */
public class NestedWebFragment extends BaseNullFragment {
    public static NestedWebFragment newInstance(String url) {
        NestedWebFragment fragment = new NestedWebFragment();
        Bundle args = new Bundle();
        // The address goes into the arguments, which the framework keeps when it recreates the
        // fragment, and initView reads it back from there.
        args.putString(PageArgsKeys.ARG_PAGE_URL, url);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_regulations_files;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebView webView = getView().findViewById(R.id.webView);
        WebPageWithUrlActivity.setUpWebView(webView);
        webView.loadUrl(getArguments().getString(PageArgsKeys.ARG_PAGE_URL));
    }
}
