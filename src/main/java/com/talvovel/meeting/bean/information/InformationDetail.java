/*
 * Holds the id and title of one news detail, plus whether the current user has collected it.
 */
package com.talvovel.meeting.bean.information;

/**
 * 资讯详情
 */
public class InformationDetail {
    private String id;
    private String title;
    /**
     * This is an int that reads as 0 until set, so a toggle must write the new number back through
     * setIsCollect.
     */
    private int isCollect;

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

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
