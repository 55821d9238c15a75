/*
 * Holds a single payment status number.
 */
package com.talvovel.meeting.bean.order;

/**
 * 支付状态：1 已支付
 */
public class PayStatusDataBean {
    /**
     * Reads as 0 when the value was never set.
     */
    private int payStatus;

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }
}
