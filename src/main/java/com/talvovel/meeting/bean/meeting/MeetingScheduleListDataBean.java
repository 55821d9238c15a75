/*
 * Holds a list of MeetingScheduleList items under meetingScheduleList; the getter and setter pass
 * it through unchanged, and it is null until set.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingScheduleListDataBean {
    private List<MeetingScheduleList> meetingScheduleList;

    public List<MeetingScheduleList> getMeetingScheduleList() {
        return meetingScheduleList;
    }

    public void setMeetingScheduleList(List<MeetingScheduleList> meetingScheduleList) {
        this.meetingScheduleList = meetingScheduleList;
    }
}
