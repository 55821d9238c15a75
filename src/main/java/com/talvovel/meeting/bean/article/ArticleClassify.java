/*
 * A plain id and name pair for one article category, filled by setters; both fields stay null
 * until set.
 */
package com.talvovel.meeting.bean.article;

/**
 * 会议论文分类
 */
public class ArticleClassify {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
