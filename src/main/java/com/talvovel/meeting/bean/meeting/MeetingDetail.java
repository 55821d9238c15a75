/*
 * Holds everything a meeting or training detail shows. That covers its name, start and end dates,
 * where it takes place with coordinates, deadlines for applying and contributing, a contribution
 * count and whether the user has subscribed. Each field is a plain value behind a getter and
 * setter; nothing here converts between the text and numeric forms.
 */
package com.talvovel.meeting.bean.meeting;

/**
 * 会议 / 培训详情
 */
public class MeetingDetail {
    private String id;
    private String meetingName;
    /**
     * The start date is kept twice: here as display text and in meetingStartDateTimestamp as a
     * long. Setting one never updates the other, so code that changes the start must set both.
     */
    private String meetingStartDate;
    private String meetingEndDate;
    /**
     * This is a long that reads as 0 when never set. A countdown or date comparison built on it
     * would then treat the start as the epoch.
     */
    private long meetingStartDateTimestamp;
    /**
     * The count is a String, not a number, so arithmetic on it needs parsing by the caller.
     */
    private String contributeCount;
    private String cityName;
    private String address;
    private String applyEndDate;
    private String contributeEndDate;
    /**
     * This is an int subscription flag that reads as 0 until set. A subscribe or unsubscribe
     * action must write it back to keep the detail view in step.
     */
    private int isSubscribe;
    /**
     * The longitude and the latitude are both Strings, so any numeric use (distance, map position)
     * must parse them first. A null or non-numeric value is passed through here unchanged.
     */
    private String longitude;
    private String latitude;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public String getMeetingStartDate() {
        return meetingStartDate;
    }

    public void setMeetingStartDate(String meetingStartDate) {
        this.meetingStartDate = meetingStartDate;
    }

    public String getMeetingEndDate() {
        return meetingEndDate;
    }

    public void setMeetingEndDate(String meetingEndDate) {
        this.meetingEndDate = meetingEndDate;
    }

    public long getMeetingStartDateTimestamp() {
        return meetingStartDateTimestamp;
    }

    public void setMeetingStartDateTimestamp(long meetingStartDateTimestamp) {
        this.meetingStartDateTimestamp = meetingStartDateTimestamp;
    }

    public String getContributeCount() {
        return contributeCount;
    }

    public void setContributeCount(String contributeCount) {
        this.contributeCount = contributeCount;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getApplyEndDate() {
        return applyEndDate;
    }

    public void setApplyEndDate(String applyEndDate) {
        this.applyEndDate = applyEndDate;
    }

    public String getContributeEndDate() {
        return contributeEndDate;
    }

    public void setContributeEndDate(String contributeEndDate) {
        this.contributeEndDate = contributeEndDate;
    }

    public int getIsSubscribe() {
        return isSubscribe;
    }

    public void setIsSubscribe(int isSubscribe) {
        this.isSubscribe = isSubscribe;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
