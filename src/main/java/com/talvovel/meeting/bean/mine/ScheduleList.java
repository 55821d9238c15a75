/*
 * Describes one entry in the user's own schedule list: id, meeting name, start date text and
 * meeting logo. MySchedulePage pages through these.
 */
package com.talvovel.meeting.bean.mine;

/**
 * 我的日程
 */
public class ScheduleList {
    private String id;
    private String meetingName;
    /**
     * The start date is text, so grouping or ordering entries by date is left to the list code.
     */
    private String meetingStartDate;
    private String meetingLogo;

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

    public String getMeetingLogo() {
        return meetingLogo;
    }

    public void setMeetingLogo(String meetingLogo) {
        this.meetingLogo = meetingLogo;
    }
}
