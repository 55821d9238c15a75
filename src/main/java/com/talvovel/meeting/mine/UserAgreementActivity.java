/*
 * Shows the user agreement screen, whose two entries open the service terms and the privacy policy
 * in WebPageWithUrlActivity. Each URL is a page path appended to a base web address, passed with a
 * page title.
 */
package com.talvovel.meeting.mine;

import android.os.Bundle;

import butterknife.OnClick;

import com.talvovel.meeting.R;
import com.talvovel.meeting.base.BaseNullActivity;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

public class UserAgreementActivity extends BaseNullActivity {
    @Override
    public void initViewData(Bundle savedInstanceState) {
        setBarTitle("用户协议");
    }

    /**
     * The generated view binding calls this from a debounced click listener on tv_service_clause;
     * the privacy handler below is wired the same way.
     */
    @OnClick(R.id.tv_service_clause)
    public void onTvServiceClauseClicked() {
        launchActivity(WebPageWithUrlActivity.launch(this, "服务条款",
                DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_SERVICE_POLICY));
    }

    @OnClick(R.id.tv_privacy_clause)
    public void onTvPrivacyClauseClicked() {
        launchActivity(WebPageWithUrlActivity.launch(this, "隐私条款",
                DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_PRIVACY_POLICY));
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_user_agreement;
    }
}
