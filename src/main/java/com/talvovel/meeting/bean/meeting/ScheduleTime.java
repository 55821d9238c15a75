/*
 * Holds a single schedule date as text. It is one entry in a list of days that can be picked.
 */
package com.talvovel.meeting.bean.meeting;

/**
 * 日程日期
 */
public class ScheduleTime {
    private String scheduleDate;

    public String getScheduleDate() {
        return scheduleDate;
    }

    public void setScheduleDate(String scheduleDate) {
        this.scheduleDate = scheduleDate;
    }
}
