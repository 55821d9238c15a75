/*
 * Receives JPush callbacks and decides where a tapped notification leads. Custom messages and
 * arrived notifications are ignored. When a notification is opened, its extras JSON is parsed for
 * a notice id. With an id, a web page for that notice and the current user opens in a new task;
 * otherwise MainActivity starts with the go-to-message action. Alias results are passed to
 * TagAliasOperatorHelper, which may retry setting the alias.
 */
package com.talvovel.meeting.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import cn.jpush.android.api.CustomMessage;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.api.NotificationMessage;
import cn.jpush.android.service.JPushMessageReceiver;

import com.alibaba.fastjson.JSON;
import com.talvovel.meeting.configs.Constants;
import com.talvovel.meeting.configs.DynamicUrls;
import com.talvovel.meeting.configs.HttpWebPageAddress;
import com.talvovel.meeting.main.MainActivity;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.TextUtil;
import com.talvovel.meeting.webpage.WebPageWithUrlActivity;

public class MeetingPushReceiver extends JPushMessageReceiver{

    @Override
    public void onMessage(Context context, CustomMessage customMessage) {
    }

    @Override
    public void onNotifyMessageArrived(Context context, NotificationMessage notificationMessage) {
    }

    @Override
    public void onNotifyMessageOpened(Context context, NotificationMessage notificationMessage) {
        PushMessageBean pushMessageBean = JSON.parseObject(notificationMessage.notificationExtras, PushMessageBean.class);
        if (pushMessageBean != null && !TextUtil.isEmpty(pushMessageBean.getNoticeId())) {
            // The URL joins the web base address, the notice path, the notice id parameter with
            // its value, and the user id parameter with the stored id, which is empty when no
            // login is stored.
            context.startActivity(WebPageWithUrlActivity.launchNewTask(context, "", DynamicUrls.WEB_PAGE_BASE_URL + HttpWebPageAddress.ADDRESS_NOTICE + HttpWebPageAddress.PARAM_NOTICE_ID + pushMessageBean.getNoticeId()+HttpWebPageAddress.PARAM_USER_ID+new BaseModel().getUserId()));

        }else{
            Intent intent = new Intent(context, MainActivity.class);
            intent.setAction(Constants.ACTION_GO_TO_MESSAGE);
            // A receiver is not an activity, so the activity starts in a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }

    }


    @Override
    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        TagAliasOperatorHelper.getInstance().onAliasOperatorResult(context.getApplicationContext(), jPushMessage);
        Log.e("MeetingPushReceiver",""+jPushMessage.getErrorCode());
    }
}
