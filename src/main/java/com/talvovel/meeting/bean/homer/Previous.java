/*
 * Holds one past-event entry: id, title, time and logo address, each behind a getter and setter.
 * The time is kept as text exactly as given, so any parsing or formatting happens in the caller.
 */
package com.talvovel.meeting.bean.homer;

/**
 * 往届回顾
 */
public class Previous {
    private String id;
    private String title;
    private String time;
    private String logo;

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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
