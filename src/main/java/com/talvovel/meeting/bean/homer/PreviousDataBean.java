/*
 * Wraps one PreviousPageBean in the field page, passed through unchanged by its getter and setter.
 */
package com.talvovel.meeting.bean.homer;

/**
 * 历届会议数据bean
 */

public class PreviousDataBean {
    private PreviousPageBean page;

    public PreviousPageBean getPage() {
        return page;
    }

    public void setPage(PreviousPageBean page) {
        this.page = page;
    }
}
