/*
 * Adds a modal loading dialog around a BaseHttpObserver's request. The dialog is shown on
 * subscribe and dismissed before the response or error is dispatched.
 */
package com.talvovel.meeting.http.observer;

import android.app.Activity;
import android.app.ProgressDialog;

import com.talvovel.meeting.http.BaseResponse;

import io.reactivex.disposables.Disposable;

/**
 * A BaseHttpObserver that keeps a loading dialog up while the request runs.
 */
public abstract class ShowLoadingObserver<T> extends BaseHttpObserver<T> {
    private final ProgressDialog loadingDialog;

    public ShowLoadingObserver(Activity activity) {
        loadingDialog = new ProgressDialog(activity);
        loadingDialog.setMessage("加载中...");
        // Touches outside the dialog do not close it while the request runs.
        loadingDialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void onSubscribe(Disposable d) {
        super.onSubscribe(d);
        loadingDialog.show();
    }

    @Override
    public void onNext(BaseResponse<T> response) {
        // Dismissed before dispatch, so whatever the callbacks open appears without the dialog on
        // top.
        dismissLoading();
        super.onNext(response);
    }

    @Override
    public void onError(Throwable e) {
        dismissLoading();
        super.onError(e);
    }

    @Override
    public void onComplete() {
        dismissLoading();
        super.onComplete();
    }

    private void dismissLoading() {
        // onComplete follows onNext, so the dialog may already be gone; this check skips a second
        // dismiss.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
