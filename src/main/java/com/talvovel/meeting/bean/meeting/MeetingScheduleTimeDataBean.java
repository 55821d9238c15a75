/*
 * Wraps a list of ScheduleTime entries in meetingScheduleTime; the getter returns the same
 * reference the setter stored, and it is initially null.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingScheduleTimeDataBean {
    private List<ScheduleTime> meetingScheduleTime;

    public List<ScheduleTime> getMeetingScheduleTime() {
        return meetingScheduleTime;
    }

    public void setMeetingScheduleTime(List<ScheduleTime> meetingScheduleTime) {
        this.meetingScheduleTime = meetingScheduleTime;
    }
}
