/*
 * Stand-in for JShare's Wechat platform (cn.jiguang.share.wechat), a plain stand-in.
 */
package cn.jiguang.share.wechat;

public class Wechat {
    public static final String Name = "Wechat";
}
