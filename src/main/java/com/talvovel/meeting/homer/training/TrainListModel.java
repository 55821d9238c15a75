/*
 * Fetches one page of trainings, ten per page, and reports it to the caller's observer; the page
 * number is sent as a string. The activity supplied at construction bounds the subscription and is
 * cleared in onDestroy. After that, a call here would throw NullPointerException.
 */
package com.talvovel.meeting.homer.training;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.training.TrainingListDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

public class TrainListModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public TrainListModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * 获取培训列表
     */
    public void getTrainingList(String currentPage,
                                BaseHttpObserver<TrainingListDataBean> observer,
                                Action action) {
        // The finally action is placed before the lifecycle binding, so it also runs when the
        // request is disposed.
        RetrofitUtils.getHttpService()
                .getTrainingList(currentPage, "10")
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
