/*
 * Builds JShare ShareParams for image sharing, with methods named for WeChat, QQ, QZone and Weibo.
 * All of them use share type 2. Most delegate to buildImagePath or buildImageData, so the platform
 * in a method's name does not change the result. The Weibo variants and the Bitmap-with-link
 * variant also set text, but only when it is non-empty. Every call returns a new ShareParams.
 */
package com.talvovel.meeting.share;

import android.graphics.Bitmap;
import android.text.TextUtils;

import cn.jiguang.share.android.api.ShareParams;

import java.io.File;

public class JShareImageBuilder {

    public ShareParams buildWechatPath(String imagePath) {
        return buildImagePath(imagePath);
    }

    public ShareParams buildWechatPath(File imagePath) {
        // File overloads pass the absolute path; a null File throws NullPointerException here.
        return buildImagePath(imagePath.getAbsolutePath());
    }

    public ShareParams buildWechatData(Bitmap bitmap) {
        return buildImageData(bitmap);
    }

    public ShareParams buildQQPath(String imagePath) {
        return buildImagePath(imagePath);
    }

    public ShareParams buildQQPath(File imagePath) {
        return buildImagePath(imagePath.getAbsolutePath());
    }

    public ShareParams buildQZonePath(String imagePath) {
        return buildImagePath(imagePath);
    }

    public ShareParams buildQZonePath(File imagePath) {
        return buildImagePath(imagePath.getAbsolutePath());
    }

    /**
     * The QZone URL and array variants build their params inline, but with the same share type 2
     * as the shared helpers.
     */
    public ShareParams buildQZoneUrl(String imageUrl) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImageUrl(imageUrl);
        return shareParams;
    }

    public ShareParams buildQZoneArray(String[] imageArray) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImageArray(imageArray);
        return shareParams;
    }

    public ShareParams buildWeiboPath(String imagePath, String text) {
        ShareParams shareParams = buildImagePath(imagePath);
        // TextUtils.isEmpty treats null and "" alike, so either one leaves the text unset.
        if (!TextUtils.isEmpty(text)) {
            shareParams.setText(text);
        }
        return shareParams;
    }

    public ShareParams buildWeiboPath(File imagePath, String text) {
        ShareParams shareParams = buildImagePath(imagePath.getAbsolutePath());
        if (!TextUtils.isEmpty(text)) {
            shareParams.setText(text);
        }
        return shareParams;
    }

    public ShareParams buildWechatData(Bitmap bitmap, String wechatLink) {
        ShareParams shareParams = buildImageData(bitmap);
        if (!TextUtils.isEmpty(wechatLink)) {
            // The link is stored as the share text, because no URL field is set here.
            shareParams.setText(wechatLink);
        }
        return shareParams;
    }

    private ShareParams buildImagePath(String imagePath) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImagePath(imagePath);
        return shareParams;
    }

    private ShareParams buildImageData(Bitmap bitmap) {
        ShareParams shareParams = new ShareParams();
        shareParams.setShareType(2);
        shareParams.setImageData(bitmap);
        return shareParams;
    }

}
