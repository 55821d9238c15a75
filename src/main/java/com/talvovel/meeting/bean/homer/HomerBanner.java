/*
 * Carries one home-page carousel entry as an id, a title and an image address. Through
 * ImageUrlProvider, image-loading code can take the image without knowing this type.
 */
package com.talvovel.meeting.bean.homer;

import com.talvovel.meeting.utils.glide.ImageUrlProvider;

/**
 * 首页轮播图
 */
public class HomerBanner implements ImageUrlProvider {
    private String id;
    private String title;
    private String imgUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    @Override
    public String provideLogo() {
        return imgUrl;
    }
}
