/*
 * Holds one message notice: id, numeric type, read flag, title and creation date.
 */
package com.talvovel.meeting.bean.message;

/**
 * 消息通知
 */
public class MessageNotice {
    private String id;
    /**
     * The type and isRead are ints that read as 0 when absent. Code that branches on them, or
     * marks a notice read, works with these raw numbers.
     */
    private int type;
    private int isRead;
    private String title;
    private String createDate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIsRead() {
        return isRead;
    }

    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
