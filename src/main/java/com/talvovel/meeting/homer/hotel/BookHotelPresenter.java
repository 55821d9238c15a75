/*
 * Connects the booking screen to HotelModel. It forwards room-list, order-creation and
 * payment-status requests and turns each HTTP callback into a call on the activity. The room list
 * and order results send API, network and re-login errors to the view. The payment-status query
 * reacts only to a confirmed payment or a re-login.
 */
package com.talvovel.meeting.homer.hotel;

import com.talvovel.meeting.bean.hotel.HotelTypeDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.bean.request.OrderHotelParam;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.mvp.BasePresenter;

public class BookHotelPresenter extends BasePresenter<BookHotelActivity, HotelModel> implements HotelContract.IBookHotelPresenter {

    @Override
    public HotelModel provideModel() {
        // The model is given the view when it is created, so a view must already be attached when
        // the model is first provided.
        return new HotelModel(getView());
    }

    public String getUserId() {
        return getModel().getUserId();
    }

    @Override
    public void getHotelInfo(String hotelId, String queryStartTime, String queryEndTime) {
        getModel().getHotelInfo(hotelId, queryStartTime, queryEndTime, new BaseHttpObserver<HotelTypeDataBean>() {
            @Override
            public void onSuccess(HotelTypeDataBean data) {
                // Only the list inside the response reaches the view, which fills the adapter and
                // may auto-select row 0.
                getView().onLoadedHotelInfo(data.getMeetingHotelItemList());
            }

            @Override
            public void onUnSuccess(String errorCodeAndMsg) {
                getView().onApiError(errorCodeAndMsg);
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

    @Override
    public void createHotelOrder(OrderHotelParam param) {
        // Unlike the other two requests, this one uses an observer that is handed the view, so
        // order creation runs with a loading indicator tied to the screen.
        getModel().createHotelOrder(param, new ShowLoadingObserver<CreateOrderDataBean>(getView()) {
            @Override
            public void onSuccess(CreateOrderDataBean data) {
                getView().onCreateOrderSuccess(data);
            }

            @Override
            public void onUnSuccess(String errorCodeAndMsg) {
                getView().onApiError(errorCodeAndMsg);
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

    @Override
    public void queryPayStatus(String orderId) {
        getModel().queryPayStatus(orderId, new BaseHttpObserver<PayStatusDataBean>() {
            @Override
            public void onSuccess(PayStatusDataBean data) {
                // 1=成功
                if (data.getPayStatus() == 1) {
                    getView().doWhenPaySuccess();
                }
            }

            @Override
            public void onUnSuccess(String errorCodeAndMsg) {

            }

            @Override
            public void onFailure(Throwable e, String errorMsg) {

            }

            @Override
            public void onNeedReLogin() {
                // Re-login is the only non-success result of a poll that reaches the view.
                getView().handleNeedReLogin();
            }
        });
    }
}
