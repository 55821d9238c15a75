/*
 * Backs the order list fragment: it pages orders in, cancels, repays and checks payment status
 * through an OrderModel built on the fragment's activity. List results are split by page number,
 * and every list request ends by closing the refresh or load-more state. Cancel and repay errors
 * reach the view as messages, while status-check failures are dropped.
 */
package com.talvovel.meeting.mine.presenter;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderListDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mine.OrderListFragment;
import com.talvovel.meeting.mine.model.OrderModel;
import com.talvovel.meeting.mvp.BasePresenter;

public class OrderListPresenter extends BasePresenter<OrderListFragment, OrderModel> {
    @Override
    public OrderModel provideModel() {
        // The fragment must be attached to an AppCompatActivity when the model is created, because
        // getActivity() is cast to it and the model binds to that activity's Lifecycle.
        return new OrderModel((AppCompatActivity) getView().getActivity());
    }

    /**
     * The closing lambda is the doFinally Action, so closeRefreshOrLoadMore runs after success,
     * failure, refusal or disposal alike.
     */
    public void getOrderList(int currentPage, String type) {
        // The page number is sent as text, so page 3 goes out as "3"; the user id comes from the
        // model's getUserId.
        getModel().getOrderList(currentPage + "", getModel().getUserId(), type, new BaseHttpObserver<OrderListDataBean>() {
            @Override
            public void onSuccess(OrderListDataBean dataBean) {
                if (dataBean != null) {
                    // Page 1 goes to showLatestOrder and any other page, such as 2, goes to
                    // showAddedOrder; a null bean reaches neither.
                    if (currentPage == 1) {
                        getView().showLatestOrder(dataBean.getPage().getList());
                    }
                    else {
                        getView().showAddedOrder(dataBean.getPage().getList());
                    }
                }
            }

            @Override
            public void onNeedReLogin() {
                getView().handleNeedReLogin();
            }

            // A first page that fails or is refused shows the error view, whose tap reloads.
            @Override
            public void onFailure(Throwable e, String errorMessage) {
                getView().showLoadFailed(currentPage);
            }

            @Override
            public void onUnSuccess(String message) {
                // A refused response is treated like a network failure: the view gets only the
                // page number, not the message.
                getView().showLoadFailed(currentPage);
            }
        }, () -> getView().closeRefreshOrLoadMore());
    }

    public void cancelOrder(String orderId) {
        getModel().cancelOrder(orderId, new BaseHttpObserver<NullDataBean>() {
            @Override
            public void onSuccess(NullDataBean dataBean) {
                getView().cancelOrderSuccess();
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

    public void dzfOrderPay(String orderId, String type) {
        getModel().dzfOrderPay(orderId,type, new BaseHttpObserver<CreateOrderDataBean>() {
            @Override
            public void onSuccess(CreateOrderDataBean dataBean) {
                // The pay type is set from the request's type string rather than from the
                // response, so "2" becomes 2.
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
                // Only status 1 calls doWhenPaySuccess; other statuses and the failures below
                // leave the view as it is.
                if(dataBean.getPayStatus() == 1) {
                    getView().doWhenPaySuccess();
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
}
