/*
 * Runs the hotel booking requests of the app's HTTP service. Each method hands its arguments to
 * one service call, runs it on the io scheduler with results on the main thread, binds it to the
 * activity's lifecycle and reports through the caller's BaseHttpObserver. The activity given at
 * construction is the only state the methods share. onDestroy drops it, and after that
 * queryPayStatus returns without sending.
 */
package com.talvovel.meeting.homer.hotel;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.hotel.HotelListDataBean;
import com.talvovel.meeting.bean.hotel.HotelTypeDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.bean.request.HotelListParam;
import com.talvovel.meeting.bean.request.OrderHotelParam;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

/**
 * 酒店: a meeting's hotels, a hotel's room types for the dates, the booking order and its pay
 * status.
 */
public class HotelModel extends BaseModel {
    /** Cleared in onDestroy; no request starts after that. */
    private AppCompatActivity lifecycle;

    public HotelModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * Sends the meeting, the stay's start and end times, the user's longitude and latitude and the
     * room type, in that order, all read from the one param object.
     */
    public void getMeetingHotelList(HotelListParam param, BaseHttpObserver<HotelListDataBean> observer) {
        RetrofitUtils.getHttpService().getMeetingHotelList(param.getMeetingId(), param.getStartTime(),
                param.getEndTime(), param.getLongitude(), param.getLatitude(), param.getRoomType())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    /**
     * Room types of one hotel for the query dates; both times are passed on as the given strings.
     */
    public void getHotelInfo(String hotelId, String queryStartTime, String queryEndTime, BaseHttpObserver<HotelTypeDataBean> observer) {
        RetrofitUtils.getHttpService().getHotelType(hotelId, queryStartTime, queryEndTime)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void createHotelOrder(OrderHotelParam param, BaseHttpObserver<CreateOrderDataBean> observer) {
        RetrofitUtils.getHttpService().createHotelOrder(param.getUserId(), param.getMeetingId(), param.getAmt(),
                param.getHotelId(), param.getRoomType(), param.getType(), param.getPayType(),
                param.getStartTime(), param.getEndTime())
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void queryPayStatus(String orderId, BaseHttpObserver<PayStatusDataBean> observer) {
        // With the activity already dropped, this returns at once: nothing is sent and the
        // observer gets no callback.
        if (lifecycle == null) {
            return;
        }
        RetrofitUtils.getHttpService().queryPayStatus(orderId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycle = null;
    }
}
