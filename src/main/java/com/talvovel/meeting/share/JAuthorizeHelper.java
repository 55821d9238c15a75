/*
 * Drives WeChat login through the JShare SDK and acts as its own AuthListener. loginWithWeChat
 * records the platform and opens authorization. When the SDK reports action 1 with an
 * AccessTokenInfo, onComplete asks for the user's profile on the same platform, and the profile
 * comes back through onComplete as action 8. The platformName field is the only state and is what
 * links the two steps.
 */
package com.talvovel.meeting.share;

import cn.jiguang.share.android.api.AuthListener;
import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.model.AccessTokenInfo;
import cn.jiguang.share.android.model.BaseResponseInfo;
import cn.jiguang.share.android.model.UserInfo;
import cn.jiguang.share.wechat.Wechat;

public class JAuthorizeHelper implements AuthListener {

    /**
     * Stays null until loginWithWeChat runs, so calling getUserInfo first passes a null platform
     * name to the SDK.
     */
    private String platformName;

    /**
     * 判断指定平台是否已授权
     *
     * @param platform 平台名称
     * @return true:已授权 false:未授权
     */
    public boolean isAuthorize(String platform) {
        return JShareInterface.isAuthorize(platform);
    }

    /**
     * 弹出微信授权页面
     */
    public void loginWithWeChat() {
        platformName = Wechat.Name;
        JShareInterface.authorize(Wechat.Name, this);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo() {
        // The result arrives in this object's onComplete, onError or onCancel, not as a return
        // value.
        JShareInterface.getUserInfo(platformName, this);
    }

    @Override
    public void onComplete(Platform platform, int action, BaseResponseInfo data) {
        switch (action) {
            case 1: // 授权成功
                // Data of any other type on action 1 is ignored and no profile request is made.
                if (data instanceof AccessTokenInfo) {
                    AccessTokenInfo accessTokenInfo = ((AccessTokenInfo) data);
                    accessTokenInfo.getToken();//微信授权凭证
                    accessTokenInfo.getExpiresIn();//有效期
                    accessTokenInfo.getRefeshToken();//刷新授权凭证
                    accessTokenInfo.getOpenid();//微信用户唯一 ID
                    accessTokenInfo.getOriginData();//微信原始返回数据
                    // Chains the profile request onto a successful authorization, reusing the
                    // platform recorded at login.
                    getUserInfo();// 获取用户信息
                }
                break;
            // Action 7, like any action not listed, ends without further work.
            case 7:
                break;
            case 8:// 获取授权用户信息
                if (data instanceof UserInfo) {
                    UserInfo userInfo = ((UserInfo) data);
                    userInfo.getOpenid();                    //微信用户唯一 ID，不受关注的公众号影响
                    userInfo.getName();                      //微信用户昵称
                    userInfo.getImageUrl();                  //微信用户图像 URL
                    userInfo.getGender();                    //微信用户性别
                    data.getOriginData();                    //微信用户信息原始返回数据
                }
                break;
        }
    }

    @Override
    public void onError(Platform platform, int action, int errorCode, Throwable error) {
        // 错误回调 后续处理
    }

    @Override
    public void onCancel(Platform platform, int action) {
        // 取消回调 后续处理
    }
}
