/*
 * Carries the values for a hotel order: user, meeting, amount, hotel, room type, order and pay
 * types, and a stay range. All nine values are Strings, given in one constructor with no setters,
 * so an instance does not change after it is built.
 */
package com.talvovel.meeting.bean.request;

public class OrderHotelParam {

    private String userId;
    private String meetingId;
    /**
     * The amount is a String, so this class does no arithmetic or format checking on it.
     */
    private String amt;
    private String hotelId;
    private String roomType;
    private String type;
    private String payType;
    private String startTime;
    private String endTime;

    /**
     * The arguments are positional and all Strings, so swapping two of them still compiles and
     * silently stores the wrong values.
     */
    public OrderHotelParam(String userId, String meetingId, String amt, String hotelId, String roomType, String type, String payType, String startTime, String endTime) {
        this.userId = userId;
        this.meetingId = meetingId;
        this.amt = amt;
        this.hotelId = hotelId;
        this.roomType = roomType;
        this.type = type;
        this.payType = payType;
        this.startTime = startTime;
        this.endTime = endTime;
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

    public String getHotelId() {
        return hotelId;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getType() {
        return type;
    }

    public String getPayType() {
        return payType;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }
}
