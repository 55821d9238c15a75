/*
 * Holds the notice id that fastjson parses from notification extras.
 */
package com.talvovel.meeting.push;

public class PushMessageBean {
    private String noticeId;

    public String getNoticeId() {
        return noticeId;
    }

    public void setNoticeId(String noticeId) {
        this.noticeId = noticeId;
    }
}
