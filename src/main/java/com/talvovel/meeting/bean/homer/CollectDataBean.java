/*
 * Holds isCollect as a plain int flag rather than a boolean; it is 0 until setIsCollect is called.
 */
package com.talvovel.meeting.bean.homer;

/**
 * 收藏与取消数据bean
 */

public class CollectDataBean {
    /** 是否收藏*/
    private int isCollect;

    public int getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(int isCollect) {
        this.isCollect = isCollect;
    }
}
