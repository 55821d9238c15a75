/*
 * Requests schedule data for a user: the schedule list for one day, and a paged personal schedule
 * whose caller supplies a final cleanup Action. Each stream is bound to the held activity's
 * Lifecycle, which onDestroy releases.
 */
package com.talvovel.meeting.mine.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.meeting.MeetingScheduleListDataBean;
import com.talvovel.meeting.bean.mine.MyScheduleDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

public class ScheduleModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public ScheduleModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void getMeetingScheduleList(String userId, String day, BaseHttpObserver<MeetingScheduleListDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getMeetingScheduleList(userId, day)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Pages are requested ten at a time, with pageSize fixed at "10" beside the caller's
     * pageNumber; doFinally runs the caller's Action after success, error or disposal alike.
     */
    public void getMySchedule(String pageNumber, String userId, String day, BaseHttpObserver<MyScheduleDataBean> observer, Action doFinally) {
        String pageSize = "10";
        RetrofitUtils.getHttpService()
                .getMySchedule(pageNumber, pageSize, userId, day)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinally)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.lifecycle = null;
    }
}
