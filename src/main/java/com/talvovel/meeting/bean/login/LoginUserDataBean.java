/*
 * Carries the result of a login: an existence flag, the user id and a token.
 * WechatAuthorizeDataBean extends it, so both login paths expose these three values the same way.
 */
package com.talvovel.meeting.bean.login;

/**
 * 登录结果：isExist 0 新用户，1 已登录
 */
public class LoginUserDataBean {
    private int isExist;
    private String userId;
    private String token;

    public int getIsExist() {
        return isExist;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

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
