package com.talvovel.meeting.http.observer;

import com.talvovel.meeting.http.BaseResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Dispatches a response on its code: 0 to onSuccess with the data, the server's "login again"
 * code to onNeedReLogin, any other code to onUnSuccess with the server's message. A request that
 * fails goes to onFailure.
 */
public abstract class BaseHttpObserver<T> implements Observer<BaseResponse<T>> {
    public static final int CODE_SUCCESS = 0;
    /** The server answers this when the token is missing, unknown or taken over by a new login. */
    public static final int CODE_NEED_RE_LOGIN = 401;

    public abstract void onSuccess(T data);

    public abstract void onUnSuccess(String msg);

    public abstract void onFailure(Throwable e, String errorMsg);

    public abstract void onNeedReLogin();

    /**
     * Keeps no Disposable, so this observer cannot cancel its own request.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Any code other than 0 and 401 goes to onUnSuccess with the server's msg. For example,
        // 500 shows msg.
        if (response.getCode() == CODE_SUCCESS) {
            onSuccess(response.getData());
        } else if (response.getCode() == CODE_NEED_RE_LOGIN) {
            onNeedReLogin();
        } else {
            onUnSuccess(response.getMsg());
        }
    }

    @Override
    public void onError(Throwable e) {
        // Every error reaches onFailure with the same network message, whatever its cause.
        onFailure(e, "网络连接失败，请检查网络后重试");
    }

    @Override
    public void onComplete() {
    }
}
