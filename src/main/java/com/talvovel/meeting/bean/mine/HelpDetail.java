/*
 * Holds the contact phone number shown on the help page.
 */
package com.talvovel.meeting.bean.mine;

/**
 * 帮助中心
 */
public class HelpDetail {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
