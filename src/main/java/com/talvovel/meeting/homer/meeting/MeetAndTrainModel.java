/*
 * Issues the meeting and training HTTP requests. Each method asks the RetrofitUtils service for
 * one call, applies the RxHelper scheduler transformer, binds the subscription to the stored
 * activity's lifecycle through RxLifecycleUtils, and delivers the result to the caller's
 * BaseHttpObserver. The activity passed to the constructor is held until onDestroy clears it.
 */
package com.talvovel.meeting.homer.meeting;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.meeting.MeetingDetailDataBean;
import com.talvovel.meeting.bean.meeting.MeetingPriceDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.bean.request.OrderMeetingParam;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * @description 会议与培训模块model
 */
public class MeetAndTrainModel extends BaseModel {
    /**
     * This supplies the Lifecycle every request is bound to, and it is null after onDestroy.
     */
    private AppCompatActivity lifecycle;

    public MeetAndTrainModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * 获取会议或培训费用信息接口
     * <p>
     * 获取会议不同类型（参会嘉宾、赞助参会嘉宾、商业性参会嘉宾、学生参会嘉宾）参会费用信息
     * @param meetingId
     * @param baseHttpObserver
     */
    public void getMeetingPriceInfo(String meetingId, BaseHttpObserver<MeetingPriceDataBean> baseHttpObserver) {
        RetrofitUtils.getHttpService().queryMeetingPrice(meetingId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(baseHttpObserver);
    }

    /**
     * 会议或培训详情接口
     * <p>
     * 获取会议或者培训详情
     * @param meetingType
     * @param meetingId
     * @param baseHttpObserver
     */
    public void getMeetingDetail(String meetingType, String meetingId, BaseHttpObserver<MeetingDetailDataBean> baseHttpObserver) {
        // meetingType goes to the service unchanged; the presenter sends "1" for meetings and "2"
        // for trainings.
        RetrofitUtils.getHttpService().getMeetingDetail(meetingType, meetingId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(baseHttpObserver);
    }

    /**
     * 生成订单接口
     * <p>
     * 生成参加会议参会人员参会订单
     * @param orderMeetingParam
     * @param baseHttpObserver
     */
    public void generateMeetingOrder(OrderMeetingParam orderMeetingParam, BaseHttpObserver<CreateOrderDataBean> baseHttpObserver) {
        // The OrderMeetingParam is unpacked into six separate arguments, in this order: user id,
        // meeting id, amount, price id, type, pay type.
        RetrofitUtils.getHttpService().createSignUpOrder(orderMeetingParam.getUserId(), orderMeetingParam.getMeetingId(),
                orderMeetingParam.getAmt(), orderMeetingParam.getPriceId(), orderMeetingParam.getType(), orderMeetingParam.getPayType())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(baseHttpObserver);
    }

    /**
     * 查询支付状态
     * @param orderNumber
     * @param baseHttpObserver
     */
    public void queryPayStatus(String orderNumber, BaseHttpObserver<PayStatusDataBean> baseHttpObserver) {
        // Once onDestroy has cleared the activity, the request is skipped and the observer gets no
        // callback at all.
        if (lifecycle == null) {
            return;
        }
        RetrofitUtils.getHttpService().queryPayStatus(orderNumber)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(baseHttpObserver);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping the reference lets the activity be collected; from here on, queryPayStatus does
        // nothing.
        lifecycle = null;
    }
}
