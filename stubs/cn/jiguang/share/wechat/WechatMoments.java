/*
 * Stand-in for JShare's WechatMoments platform (cn.jiguang.share.wechat), a plain stand-in.
 */
package cn.jiguang.share.wechat;

public class WechatMoments {
    public static final String Name = "WechatMoments";
}
