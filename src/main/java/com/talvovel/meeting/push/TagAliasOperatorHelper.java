/*
 * Handles the result of a JPush alias operation by logging the outcome. When a failure's code
 * matches the timeout or server-error constant, it schedules the same alias to be set again. The
 * retry waits five seconds, then calls setAlias on the main thread with the original sequence and
 * alias. Nothing here counts attempts, so each further timeout or server error schedules another
 * retry.
 */
package com.talvovel.meeting.push;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.JPushMessage;
import cn.jpush.android.helper.Logger;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.concurrent.TimeUnit;

public class TagAliasOperatorHelper {
    private static final String TAG = "JIGUANG-TagAliasHelper";

    private static TagAliasOperatorHelper mInstance;

    private TagAliasOperatorHelper() {

    }

    public static TagAliasOperatorHelper getInstance() {
        if (mInstance == null) {
            synchronized (TagAliasOperatorHelper.class) {
                if (null == mInstance) {
                    mInstance = new TagAliasOperatorHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * 如果超时或服务器内部错误则重试
     *
     * @param context       Context
     * @param jPushMessage  JPushMessage
     */
    private void retrySetAlias(final Context context, final JPushMessage jPushMessage) {
        int errorCode = jPushMessage.getErrorCode();
        // Any other non-zero code is only logged by the caller and is not retried.
        if (errorCode == PushConstants.PUSH_ERROR_TIME_OUT ||
                errorCode == PushConstants.PUSH_ERROR_SERVER_ERROR) {

            Observable.timer(5, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).
                    subscribe(v -> JPushInterface.setAlias(context, jPushMessage.getSequence(), jPushMessage.getAlias()));
        }
    }

    public void onAliasOperatorResult(Context context, JPushMessage jPushMessage) {
        Logger.i(TAG, "action - onAliasOperatorResult, sequence:" + jPushMessage.getSequence() + ",alias:" + jPushMessage.getAlias());
        // An error code of 0 is treated as success, and any other value goes to the retry check.
        if (jPushMessage.getErrorCode() == 0) {
            Logger.d("onAliasOperatorResult", "Success");
        } else {
            Logger.e("onAliasOperatorResult", "Failed" + "--" + jPushMessage.getErrorCode());
            retrySetAlias(context, jPushMessage);
        }
    }

}
