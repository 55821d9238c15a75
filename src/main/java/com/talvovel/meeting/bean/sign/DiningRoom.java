/*
 * Describes one dining room: its name and the start and end of its opening time, each kept as
 * text. Comparing times requires parsing them first.
 */
package com.talvovel.meeting.bean.sign;

/**
 * 餐厅
 */
public class DiningRoom {
    private String name;
    private String startTime;
    private String endTime;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
