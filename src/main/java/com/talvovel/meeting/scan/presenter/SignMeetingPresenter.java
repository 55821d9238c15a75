/*
 * Runs a meeting sign-in for a SignMeetingFragment and maps each of the observer's four outcomes
 * to a matching view callback. The model is built from the fragment's host activity, so the
 * request is bound to that activity's lifecycle.
 */
package com.talvovel.meeting.scan.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.sign.SignMeetingDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;
import com.talvovel.meeting.scan.SignMeetingFragment;
import com.talvovel.meeting.scan.model.SignModel;

public class SignMeetingPresenter extends BasePresenter<SignMeetingFragment, SignModel> {

    @Override
    public SignModel provideModel() {
        // The cast requires the fragment to be hosted by an AppCompatActivity; any other host
        // throws ClassCastException here.
        return new SignModel((AppCompatActivity) getView().getActivity());
    }

    public void signInMeeting(String meetingId, String printerId, int useCount) {
        getModel().signInMeeting(meetingId, printerId, useCount,
                new BaseHttpObserver<SignMeetingDataBean>() {
                    @Override
                    public void onSuccess(SignMeetingDataBean data) {
                        // Only the status field of the reply reaches the view.
                        getView().onSignInMeetingSuccess(data.getStatus());
                    }

                    @Override
                    public void onUnSuccess(String errMsg) {
                        getView().onApiError(errMsg);
                    }

                    @Override
                    public void onFailure(Throwable e, String errorMsg) {
                        getView().onNetWorkError(errorMsg);
                    }

                    @Override
                    public void onNeedReLogin() {
                        getView().handleNeedReLogin();
                    }
                });
    }
}
