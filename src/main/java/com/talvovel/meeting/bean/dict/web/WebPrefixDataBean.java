/*
 * Holds one string in the field spelled webviewPrefi, with a getter and setter of matching names;
 * it is null until set.
 */
package com.talvovel.meeting.bean.dict.web;

/**
 * 获取webview的网址前缀
 */

public class WebPrefixDataBean {
    /** webview网址前缀*/
    private String webviewPrefi;

    public String getWebviewPrefi() {
        return webviewPrefi;
    }

    public void setWebviewPrefi(String webviewPrefi) {
        this.webviewPrefi = webviewPrefi;
    }
}
