package com.talvovel.meeting.bean.login;

/**
 * 微信登录结果：isExist 1 已绑定; an unbound user's WeChat ids are kept for the phone binding.
 */
public class WechatAuthorizeDataBean extends LoginUserDataBean {
    /**
     * Adds the two WeChat ids. isExist, userId and token come from LoginUserDataBean.
     */
    private String unionid;
    private String openId;

    public String getUnionid() {
        return unionid;
    }

    public void setUnionid(String unionid) {
        this.unionid = unionid;
    }

    public String getOpenId() {
        return openId;
    }

    public void setOpenId(String openId) {
        this.openId = openId;
    }
}
