/*
 * Drives the order detail screen: it loads the detail, cancels an order, requests a repayment and
 * checks payment status, each through an OrderModel bound to the detail activity. getOrderDetail
 * is the only call that uses ShowLoadingObserver with the view. Cancel and repay report errors to
 * the view, while detail and status failures are dropped silently. Every call forwards a re-login
 * demand to the view.
 */
package com.talvovel.meeting.mine.presenter;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderDetailDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.http.observer.ShowLoadingObserver;
import com.talvovel.meeting.mine.OrderDetailActivity;
import com.talvovel.meeting.mine.model.OrderModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class OrderDetailPresenter extends BasePresenter<OrderDetailActivity, OrderModel> {
    @Override
    public OrderModel provideModel() {
        // The activity passed here becomes the model's Lifecycle owner for every request below.
        return new OrderModel(getView());
    }

    public void getOrderDetail(String orderId) {
        getModel().getOrderDetail(orderId, new ShowLoadingObserver<OrderDetailDataBean>(getView()) {
            @Override
            public void onSuccess(OrderDetailDataBean dataBean) {
                // The detail is shown only when both the bean and its nested detail are present;
                // otherwise nothing changes on screen.
                if(dataBean != null && dataBean.getOrderDetail() != null) {
                    getView().showOrderDetail(dataBean.getOrderDetail());
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
            }

            @Override
            public void onUnSuccess(String message) {
            }
        });
    }

    public void cancelOrder(String orderNumber) {
        getModel().cancelOrder(orderNumber, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean dataBean) {
                getView().cancelOrderSuccess();
            }

            @Override
            public void onUnSuccess(String message) {
                getView().onApiError(message);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                getView().onNetWorkError(errorMessage);
            }
        });
    }

    public void dzfOrderPay(String orderId, String type) {
        getModel().dzfOrderPay(orderId,type, new BaseHttpObserver<CreateOrderDataBean>() {
            @Override
            public void onSuccess(CreateOrderDataBean dataBean) {
                // The pay type is not read from the response but set from the request's type
                // string, so type "2" sets pay type 2 before the bean reaches onRepay.
                dataBean.setPayType(Integer.parseInt(type));
                getView().onRepay(dataBean);
            }

            @Override
            public void onUnSuccess(String message) {
                getView().onApiError(message);
            }

            @Override
            public void onFailure(Throwable e, String errorMessage) {
                getView().onNetWorkError(errorMessage);
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }
        });
    }

    public void queryPayStatus(String orderId) {
        getModel().queryPayStatus(orderId, new BaseHttpObserver<PayStatusDataBean>() {
            @Override
            public void onSuccess(PayStatusDataBean dataBean) {
                // Only a status of exactly 1 calls doWhenPaySuccess; any other status leaves the
                // view untouched.
                if(dataBean.getPayStatus() == 1) {
                    getView().doWhenPaySuccess();
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            // A failed check is ignored, so the view sees it the same way as a status other than
            // 1.
            @Override
            public void onFailure(Throwable e, String errorMessage) {
            }

            @Override
            public void onUnSuccess(String message) {
            }
        });
    }
}
