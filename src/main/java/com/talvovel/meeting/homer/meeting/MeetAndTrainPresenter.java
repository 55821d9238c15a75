/*
 * Connects the detail activity to MeetAndTrainModel. getMeetingDetail and getTrainingDetail differ
 * only in the type code they send, and both turn a non-null response into showBanners followed by
 * showDetail on the view. Business errors, network failures and re-login demands each go to their
 * own view callback.
 */
package com.talvovel.meeting.homer.meeting;

import com.talvovel.meeting.bean.meeting.MeetingDetailDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BasePresenter;

/**
 * 会议与培训模块Presenter
 */
public class MeetAndTrainPresenter extends BasePresenter<MeetAndTrainDetailActivity, MeetAndTrainModel>
        implements MeetAndTrainContract.IMeetAndTrainPresenter {

    @Override
    public MeetAndTrainModel provideModel() {
        // The view activity doubles as the lifecycle owner that the model binds every request to.
        return new MeetAndTrainModel(getView());
    }

    //获取会议详情
    @Override
    public void getMeetingDetail(String meetingId) {
        // Type "1" selects a meeting. A null response body is ignored, which leaves the page
        // unfilled.
        getModel().getMeetingDetail("1", meetingId, new BaseHttpObserver<MeetingDetailDataBean>() {
            @Override
            public void onSuccess(MeetingDetailDataBean meetingDetailDataBean) {
                if (meetingDetailDataBean != null) {
                    //更新bannerUrls
                    getView().showBanners(meetingDetailDataBean.getMeetingImgList());
                    //更新mueetingDetail
                    getView().showDetail(meetingDetailDataBean.getMeetingDetail());
                }
            }

            @Override
            public void onUnSuccess(String msg) {
                // onUnSuccess passes its message to onApiError, while onFailure passes its message
                // to onNetWorkError.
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

    //获取培训详情 其他同上
    @Override
    public void getTrainingDetail(String meetingId) {
        // This is the same flow as getMeetingDetail, but with type "2", which selects a training.
        getModel().getMeetingDetail("2", meetingId, new BaseHttpObserver<MeetingDetailDataBean>() {
            @Override
            public void onSuccess(MeetingDetailDataBean meetingDetailDataBean) {
                if (meetingDetailDataBean != null) {
                    //更新bannerUrld
                    getView().showBanners(meetingDetailDataBean.getMeetingImgList());

                    //刷新mueetingDetail
                    getView().showDetail(meetingDetailDataBean.getMeetingDetail());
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

    @Override
    public boolean isUserLogin() {
        // Login state is read from the model; the activity asks for it before opening hotel
        // booking or the join page.
        return getModel().isUserLogin();
    }
}
