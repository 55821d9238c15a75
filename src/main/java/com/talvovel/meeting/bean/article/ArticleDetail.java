/*
 * Holds an article's id, title and collect flag, filled by setters; the flag is a plain int that
 * reads 0 until set.
 */
package com.talvovel.meeting.bean.article;

/**
 * 会议论文详情
 */
public class ArticleDetail {
    private String id;
    private String title;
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
