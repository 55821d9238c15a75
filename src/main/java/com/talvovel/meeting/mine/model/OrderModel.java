/*
 * Wraps the order endpoints: paged listing, detail, cancellation, repayment and payment-status
 * query. Each request runs through RxHelper's schedulers and is bound to the held activity's
 * Lifecycle before it reaches the caller's observer. That one activity reference is shared by
 * every call and cleared in onDestroy.
 */
package com.talvovel.meeting.mine.model;

import androidx.appcompat.app.AppCompatActivity;

import com.talvovel.meeting.bean.NullDataBean;
import com.talvovel.meeting.bean.order.CreateOrderDataBean;
import com.talvovel.meeting.bean.order.OrderDetailDataBean;
import com.talvovel.meeting.bean.order.OrderListDataBean;
import com.talvovel.meeting.bean.order.PayStatusDataBean;
import com.talvovel.meeting.http.RetrofitUtils;
import com.talvovel.meeting.http.RxHelper;
import com.talvovel.meeting.http.observer.BaseHttpObserver;
import com.talvovel.meeting.mvp.BaseModel;
import com.talvovel.meeting.utils.RxLifecycleUtils;

import io.reactivex.functions.Action;

public class OrderModel extends BaseModel {
    private AppCompatActivity lifecycle;

    public OrderModel(AppCompatActivity lifecycle) {
        this.lifecycle = lifecycle;
    }

    /**
     * pageNumber arrives as text, so page 2 comes in as "2"; the page size is fixed at "10", so
     * the server is asked for ten orders per page.
     */
    public void getOrderList(String pageNumber, String userId, String type, BaseHttpObserver<OrderListDataBean> observer, Action doFinally) {
        String pageSize = "10";
        // doFinally runs the caller's Action once the stream completes, errors or is disposed, so
        // cleanup such as ending a refresh happens on every outcome.
        RetrofitUtils.getHttpService()
                .getOrderList(pageNumber,pageSize,userId,type)
                .compose(RxHelper.applySchedulers())
                .doFinally(doFinally)
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void getOrderDetail(String orderId, BaseHttpObserver<OrderDetailDataBean> observer) {
        RetrofitUtils.getHttpService()
                .getOrderDetail(orderId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void cancelOrder(String orderNumber, BaseHttpObserver<NullDataBean> observer) {
        RetrofitUtils.getHttpService()
                .cancelOrder(orderNumber)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void dzfOrderPay(String orderId, String type, BaseHttpObserver<CreateOrderDataBean> observer) {
        RetrofitUtils.getHttpService()
                .dzfOrderPay(orderId,type)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    public void queryPayStatus(String orderId, BaseHttpObserver<PayStatusDataBean> observer) {
        // Once onDestroy has cleared the activity, the query is skipped and the observer is never
        // called.
        if (lifecycle == null) {
            return;
        }
        RetrofitUtils.getHttpService()
                .queryPayStatus(orderId)
                .compose(RxHelper.applySchedulers())
                .as(RxLifecycleUtils.bindLifecycle(lifecycle.getLifecycle()))
                .subscribe(observer);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // queryPayStatus relies on this null to stop issuing requests.
        this.lifecycle = null;
    }
}
