package com.talvovel.meeting.wxapi;

import com.talvovel.meeting.configs.RxBusEvents;
import com.talvovel.meeting.rxbus.RxBus;
import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * WeChat's answer to a payment: its error code (0 paid) is posted as EVENT_WECHAT_PAY.
 */
public class WXPayEntryActivity extends WXEntryActivity {
    @Override
    public void onResp(BaseResp resp) {
        // Every answer, success or not, is posted as an Integer. onCreate and onNewIntent are
        // inherited.
        RxBus.getDefault().post(resp.errCode, RxBusEvents.EVENT_WECHAT_PAY);
        finish();
    }
}
