/*
 * Fetches one page of past events, ten per page, and reports it to the caller's observer; the page
 * number is sent as a string. The activity supplied at construction bounds the subscription's
 * lifetime and is cleared in onDestroy.
 */
package com.talvovel.meeting.homer.pastthing;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.homer.PreviousDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

public class PastThingModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public PastThingModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getPreviousList(String currentPage,
                                BaseHttpObserver<PreviousDataBean> observer,
                                Action action) {
        // doFinally sits ahead of the lifecycle binding. The action therefore runs once the
        // request completes, fails or is disposed, including when the lifecycle ends it.
        RetrofitUtils.getHttpService()
                .getPreviousList(currentPage, "10")
                .compose(RxHelper.applySchedulers())
                .doFinally(action)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
