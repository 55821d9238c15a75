/*
 * Wraps one MySchedulePage object. It stays null until setPage is called.
 */
package com.talvovel.meeting.bean.mine;

public class MyScheduleDataBean {
    private MySchedulePage page;

    public MySchedulePage getPage() {
        return page;
    }

    public void setPage(MySchedulePage page) {
        this.page = page;
    }
}
