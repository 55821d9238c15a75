/*
 * Receives WeChat's callbacks: the API object hands each incoming intent to onReq or onResp, and
 * the screen finishes after either. A login answer is posted on the RxBus as EVENT_WECHAT_LOGIN,
 * so its subscriber tells success from failure by the value's type. WXPayEntryActivity reuses this
 * intake and replaces only onResp.
 */
package com.talvovel.meeting.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat's answer to a login request: the auth code (String) when it succeeded, else the error
 * code (Integer), posted as EVENT_WECHAT_LOGIN.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID, false);
        api.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest intent when the running instance is reused.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an OK answer that is an auth response posts the code; an OK answer of any other
        // kind posts errCode.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            RxBus.getDefault().post(((SendAuth.Resp) resp).code, RxBusEvents.EVENT_WECHAT_LOGIN);
        } else {
            RxBus.getDefault().post(resp.errCode, RxBusEvents.EVENT_WECHAT_LOGIN);
        }
        finish();
    }
}
