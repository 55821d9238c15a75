/*
 * Holds the list of MessageNotice items. The list is kept exactly as set, so it stays null until
 * setNoticeList is called.
 */
package com.talvovel.meeting.bean.message;

import java.util.List;

public class MessageDataBean {
    private List<MessageNotice> noticeList;

    public List<MessageNotice> getNoticeList() {
        return noticeList;
    }

    public void setNoticeList(List<MessageNotice> noticeList) {
        this.noticeList = noticeList;
    }
}
