/*
 * Fetches one meeting's schedule for one user through ScheduleModel and hands the list to the
 * attached ScheduleDetailFragment. The model is built when the view attaches. Each observer
 * outcome maps to one view call: the list on success, an API message, a network message, or a
 * re-login prompt.
 */
package com.talvovel.meeting.mine.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.meeting.MeetingScheduleListDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.ScheduleDetailFragment;
import com.talvovel.meeting.mine.model.ScheduleModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class ScheduleDetailPresenter extends BasePresenter<ScheduleDetailFragment ,ScheduleModel>{
    @Override
    public ScheduleModel provideModel() {
        // This runs inside attachView after the view reference is stored, so getView() returns the
        // fragment here; its activity must be an AppCompatActivity or the cast throws.
        return new ScheduleModel((AppCompatActivity) getView().getActivity());
    }

    public void getMeetingScheduleList(String meetingId, String userId){
        getModel().getMeetingScheduleList(meetingId,userId,new BaseHttpObserver<MeetingScheduleListDataBean>(){

            @Override
            public void onSuccess(MeetingScheduleListDataBean dataBean) {
                // A null body leaves the view untouched.
                if(dataBean != null){
                    getView().showScheduleDetail(dataBean.getMeetingScheduleList());
                }
            }

            @Override
            public void onUnSuccess(String msg) {
                getView().onApiError(msg);
            }

            @Override
            public void onFailure(Throwable e, String msg) {
                getView().onNetWorkError(msg);

            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();

            }
        });
    }
}
