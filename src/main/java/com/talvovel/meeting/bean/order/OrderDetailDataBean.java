/*
 * Wraps one OrderDetail. getOrderDetail is null until it is set.
 */
package com.talvovel.meeting.bean.order;

/**
 * 订单详情
 */
public class OrderDetailDataBean {
    private OrderDetail orderDetail;

    public OrderDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
