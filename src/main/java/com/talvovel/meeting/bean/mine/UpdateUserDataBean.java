/*
 * Carries the user id and a token returned after the profile is updated. Callers can replace the
 * values they held with these.
 */
package com.talvovel.meeting.bean.mine;

/**
 * 更新用户信息结果
 */
public class UpdateUserDataBean {
    private String userId;
    private String token;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
