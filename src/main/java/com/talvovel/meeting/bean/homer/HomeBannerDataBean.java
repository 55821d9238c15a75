/*
 * Wraps a list of HomerBanner items in slideshowList; the getter and setter pass the list
 * reference through unchanged, and it is null until set.
 */
package com.talvovel.meeting.bean.homer;

import java.util.List;

/**
 * 首页轮播图数据
 */

public class HomeBannerDataBean {
    private List<HomerBanner> slideshowList;

    public List<HomerBanner> getSlideshowList() {
        return slideshowList;
    }

    public void setSlideshowList(List<HomerBanner> slideshowList) {
        this.slideshowList = slideshowList;
    }
}
