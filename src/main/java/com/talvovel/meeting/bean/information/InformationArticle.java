/*
 * Holds one row of a news or paper list: id, title, author name and creation date. The date stays
 * a String, so ordering or reformatting it is left to the list code, and any field may be null if
 * never set.
 */
package com.talvovel.meeting.bean.information;

/**
 * 资讯 / 会议论文列表项
 */
public class InformationArticle {
    private String id;
    private String title;
    private String userName;
    private String createDate;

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

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
