/*
 * Sends the message-center requests: list all messages, mark all as read, check for unread ones
 * and delete one by id. Each passes the caller's token through to the HTTP service unchanged and
 * delivers the response to the given BaseHttpObserver on RxHelper's schedulers. Every subscription
 * is bound to the held activity's lifecycle and so ends with it. onDestroy clears the activity, so
 * all requests have to be made before then.
 */
package com.talvovel.meeting.main.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.message.MessageDataBean;
import com.talvovel.meeting.bean.message.MessageUnReadDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * 消息
 */
public class MessageModel extends BaseModel {
    /**
     * Read by every request to bind it to the activity's lifecycle; it is null after onDestroy.
     */
    private AppCompatActivity lifecycle;

    public MessageModel(AppCompatActivity activity) {
        this.lifecycle = activity;
    }

    /**
     * The token is not checked here, so an empty or stale token reaches the service as given.
     */
    public void loadAllMessage(String token, BaseHttpObserver<MessageDataBean> observer) {
        RetrofitUtils.getHttpService().loadAllMessage(token)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void makeAllMessageRead(String token, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService().makeAllMessageRead(token)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void checkUnreadMessage(String token, BaseHttpObserver<MessageUnReadDataBean> observer) {
        RetrofitUtils.getHttpService().checkUnreadMessage(token)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Both the token and the message id are forwarded as given, and the result comes back only
     * through the observer.
     */
    public void deleteMessage(String token, String id, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService().deleteMessage(token, id)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
