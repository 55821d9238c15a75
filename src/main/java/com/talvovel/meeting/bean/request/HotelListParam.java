/*
 * Bundles the query values for a hotel list: meeting, date range, coordinates and room type, all
 * as Strings. The constructor fixes every field. Only the two times can be changed later, so the
 * same object can be reused when the date range changes while meeting, location and room type stay
 * the same.
 */
package com.talvovel.meeting.bean.request;

public class HotelListParam {

    private String meetingId;
    private String startTime;
    private String endTime;
    /**
     * Longitude and latitude are kept as the text handed in; nothing here parses or range-checks
     * them.
     */
    private String longitude;
    private String latitude;
    private String roomType;

    public HotelListParam(String meetingId, String startTime, String endTime, String longitude, String latitude, String roomType) {
        this.meetingId = meetingId;
        this.startTime = startTime;
        this.endTime = endTime;
        this.longitude = longitude;
        this.latitude = latitude;
        this.roomType = roomType;
    }

    public String getMeetingId() {
        return meetingId;
    }


    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }


    public String getLongitude() {
        return longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getRoomType() {
        return roomType;
    }

    /**
     * startTime and endTime are the only fields with setters, so the date range is the one part
     * that can change after construction.
     */
    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
