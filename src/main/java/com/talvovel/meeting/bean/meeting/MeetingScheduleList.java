/*
 * Groups the schedule items of one date at one venue. It holds the date text, the venue name and
 * the list of MeetingSchedule entries.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

/**
 * 某日某会场的日程
 */
public class MeetingScheduleList {
    private String scheduleDate;
    private String placeName;
    private List<MeetingSchedule> list;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }

    public String getPlaceName() {
        return placeName;
    }

    public void setPlaceName(String placeName) {
        this.placeName = placeName;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made by a caller are seen by every
     * holder of this object. The list is null until setList is called.
     */
    public List<MeetingSchedule> getList() {
        return list;
    }

    public void setList(List<MeetingSchedule> list) {
        this.list = list;
    }
}
