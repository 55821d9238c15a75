/*
 * Sends the dining-room and meeting sign-in requests for the current user and hands each reply to
 * an observer the caller supplies. Both requests follow the same chain: get the HTTP service,
 * apply RxHelper's schedulers, bind the stream to the held activity's lifecycle, then subscribe.
 * The activity is kept only for that binding and is released in onDestroy.
 */
package com.talvovel.meeting.scan.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.sign.SignDiningRoomDataBean;
import com.talvovel.meeting.bean.sign.SignMeetingDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

public class SignModel extends BaseModel {

    private AppCompatActivity lifecycle;

    public SignModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    public void signInDiningRoom(String meetingId, BaseHttpObserver<SignDiningRoomDataBean> observer) {
        // The user id comes from BaseModel's getUserId, so callers pass only the meeting id.
        RetrofitUtils.getHttpService().signInDiningRoom(meetingId, getUserId())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void signInMeeting(String meetingId,
                              String printerId,
                              int useCount,
                              BaseHttpObserver<SignMeetingDataBean> observer) {
        RetrofitUtils.getHttpService().signInMeeting(meetingId, getUserId(), printerId, useCount)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // After this, either sign-in method throws NullPointerException at
        // lifecycle.getLifecycle(), so requests must be made before onDestroy.
        lifecycle = null;
    }
}
