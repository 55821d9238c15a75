/*
 * Wraps one UserDetail. getUserDetail is null until it is set.
 */
package com.talvovel.meeting.bean.mine;

/**
 * 用户信息
 */
public class UserInfoDataBean {
    private UserDetail userDetail;

    public UserDetail getUserDetail() {
        return userDetail;
    }

    public void setUserDetail(UserDetail userDetail) {
        this.userDetail = userDetail;
    }
}
