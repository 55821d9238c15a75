/*
 * Describes one training in a training list: id, name, time slot text, logo address and a numeric
 * status.
 */
package com.talvovel.meeting.bean.training;

/**
 * 培训
 */
public class TrainingBean {
    private String id;
    private String meetingName;
    private String timeSlot;
    private String meetingLogo;
    /**
     * Reads as 0 when absent. Any label or action chosen from it is decided by callers.
     */
    private int status;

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

    public String getTimeSlot() {
        return timeSlot;
    }

    public void setTimeSlot(String timeSlot) {
        this.timeSlot = timeSlot;
    }

    public String getMeetingLogo() {
        return meetingLogo;
    }

    public void setMeetingLogo(String meetingLogo) {
        this.meetingLogo = meetingLogo;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
