/*
 * Wraps a list of MeetingPriceInfo entries under meetingPriceList; the setter stores the given
 * reference and the getter returns it.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingPriceDataBean {
    private List<MeetingPriceInfo> meetingPriceList;

    public List<MeetingPriceInfo> getMeetingPriceList() {
        return meetingPriceList;
    }

    public void setMeetingPriceList(List<MeetingPriceInfo> meetingPriceList) {
        this.meetingPriceList = meetingPriceList;
    }
}
