/*
 * Stand-in for JShare's ShareParams, a plain stand-in for the share service: what is shared.
 */
package cn.jiguang.share.android.api;

import android.graphics.Bitmap;

/**
 * This stub only stores the values and has no getters, unlike JShare's ShareParams, which can read
 * them back.
 */
public class ShareParams {
    private int shareType;
    private String text;
    private String title;
    private String url;
    private String imagePath;
    private String imageUrl;
    private Bitmap imageData;
    private String[] imageArray;

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageData(Bitmap imageData) {
        this.imageData = imageData;
    }

    public void setImageArray(String[] imageArray) {
        this.imageArray = imageArray;
    }
}
