/*
 * Holds one sign-in status number for a meeting; it reads as 0 when absent.
 */
package com.talvovel.meeting.bean.sign;

/**
 * 会议签到状态：1-4 处理中，5 完成
 */
public class SignMeetingDataBean {
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
