/*
 * Holds an int unread flag. If it is never set, it reads 0, the Java default for an int field.
 */
package com.talvovel.meeting.bean.message;

public class MessageUnReadDataBean {
    private int isUnread;

    public int getIsUnread() {
        return isUnread;
    }

    public void setIsUnread(int isUnread) {
        this.isUnread = isUnread;
    }
}
