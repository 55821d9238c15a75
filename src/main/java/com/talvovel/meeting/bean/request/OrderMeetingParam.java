/*
 * Carries the values for a meeting order: user, meeting, amount, price id, order type and pay
 * type. All six are Strings set once by the constructor, and the class has no setters.
 */
package com.talvovel.meeting.bean.request;

public class OrderMeetingParam {

    private String userId;
    private String meetingId;
    private String amt;
    private String priceId;
    private String type;
    private String payType;

    /**
     * The arguments are positional Strings in the same order as the fields, so a wrong order
     * compiles without error.
     */
    public OrderMeetingParam(String userId, String meetingId, String amt, String priceId, String type, String payType) {
        this.userId = userId;
        this.meetingId = meetingId;
        this.amt = amt;
        this.priceId = priceId;
        this.type = type;
        this.payType = payType;
    }

    public String getUserId() {
        return userId;
    }

    public String getMeetingId() {
        return meetingId;
    }


    public String getAmt() {
        return amt;
    }

    public String getPriceId() {
        return priceId;
    }


    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }
}
