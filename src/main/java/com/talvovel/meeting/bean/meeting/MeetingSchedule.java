/*
 * Describes one schedule item with string fields for id, title, time quantum, lecturer and
 * preside-over, plus two separate OrgSpecialist lists.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingSchedule {
    /**
     * The id is a String, so any value, including null or empty, is accepted without checks.
     */
    private String id;
    private String title;
    /**
     * timeQuantum is kept as a raw string; no parsing, format or range check is done here.
     */
    private String timeQuantum;
    private String lecturer;
    private String presideOver;
    /**
     * The jz and zc lists share the element type OrgSpecialist but are stored and set
     * independently; each one starts null until its own setter runs, and the setters keep the
     * caller's list reference without copying.
     */
    private List<OrgSpecialist> jzOrgSpecialist;
    private List<OrgSpecialist> zcOrgSpecialist;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTimeQuantum() {
        return timeQuantum;
    }

    public void setTimeQuantum(String timeQuantum) {
        this.timeQuantum = timeQuantum;
    }

    public String getLecturer() {
        return lecturer;
    }

    public void setLecturer(String lecturer) {
        this.lecturer = lecturer;
    }

    public String getPresideOver() {
        return presideOver;
    }

    public void setPresideOver(String presideOver) {
        this.presideOver = presideOver;
    }

    public List<OrgSpecialist> getJzOrgSpecialist() {
        return jzOrgSpecialist;
    }

    public void setJzOrgSpecialist(List<OrgSpecialist> jzOrgSpecialist) {
        this.jzOrgSpecialist = jzOrgSpecialist;
    }

    public List<OrgSpecialist> getZcOrgSpecialist() {
        return zcOrgSpecialist;
    }

    public void setZcOrgSpecialist(List<OrgSpecialist> zcOrgSpecialist) {
        this.zcOrgSpecialist = zcOrgSpecialist;
    }
}
