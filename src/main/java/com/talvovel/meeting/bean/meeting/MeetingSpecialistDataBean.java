/*
 * Wraps a list of OrgSpecialist entries, the same element type that MeetingSchedule uses for its
 * jz and zc lists.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingSpecialistDataBean {
    private List<OrgSpecialist> meetingSpecialist;

    public List<OrgSpecialist> getMeetingSpecialist() {
        return meetingSpecialist;
    }

    public void setMeetingSpecialist(List<OrgSpecialist> meetingSpecialist) {
        this.meetingSpecialist = meetingSpecialist;
    }
}
