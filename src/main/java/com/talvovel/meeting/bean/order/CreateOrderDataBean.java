/*
 * Carries the result of creating an order. It holds the order id, the pay type, a single
 * orderString, and a set of separate fields from appId to sign. This class does not use payType to
 * pick which of these is filled. A caller chooses the group it needs and must check it is
 * non-null.
 */
package com.talvovel.meeting.bean.order;

/**
 * 创建订单结果，含支付参数
 */
public class CreateOrderDataBean {
    private String orderId;
    /**
     * This is an int that reads as 0 when absent. Nothing here ties its value to whether
     * orderString or the separate fields are present.
     */
    private int payType;
    private String orderString;
    private String appId;
    private String partnerId;
    private String prepayId;
    private String packageInfo;
    private String nonceStr;
    /**
     * Unlike the long timestamps in other classes, this one is a String and is kept exactly as
     * received, with no conversion.
     */
    private String timeStamp;
    private String sign;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPayType() {
        return payType;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public String getOrderString() {
        return orderString;
    }

    public void setOrderString(String orderString) {
        this.orderString = orderString;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerId() {
        return partnerId;
    }

    public void setPartnerId(String partnerId) {
        this.partnerId = partnerId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public void setPrepayId(String prepayId) {
        this.prepayId = prepayId;
    }

    public String getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(String packageInfo) {
        this.packageInfo = packageInfo;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }
}
