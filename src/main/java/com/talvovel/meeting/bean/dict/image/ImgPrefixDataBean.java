/*
 * Carries one string, imgPrefix, set and read through its accessor pair; it is null until set.
 */
package com.talvovel.meeting.bean.dict.image;

public class ImgPrefixDataBean {
    /** 图片前缀*/
    private String imgPrefix;

    public String getImgPrefix() {
        return imgPrefix;
    }

    public void setImgPrefix(String imgPrefix) {
        this.imgPrefix = imgPrefix;
    }
}
