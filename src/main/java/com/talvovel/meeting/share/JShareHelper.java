package com.talvovel.meeting.share;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

public class JShareHelper {

    /**
     * 判断指定平台客户端是否可用
     *
     * @param platform 平台名称
     * @return true:可用 false:不可用
     */
    public static boolean isClientValid(String platform) {
        return JShareInterface.isClientValid(platform);
    }

    /**
     * 微信好友分享
     *
     * @param shareParams 分享参数
     * @param listener    分享结果回调
     */
    public static void shareToWeChat(ShareParams shareParams, PlatActionListener listener) {
        JShareInterface.share(Wechat.Name, shareParams, listener);
    }

    /**
     * 朋友圈分享
     *
     * @param shareParams 分享参数
     * @param listener    分享结果回调
     */
    public static void shareToWeChatMoments(ShareParams shareParams, PlatActionListener listener) {
        JShareInterface.share(WechatMoments.Name, shareParams, listener);
    }

}
