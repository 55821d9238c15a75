/*
 * Wraps one TrainingListPage object. It stays null until setPage is called.
 */
package com.talvovel.meeting.bean.training;

public class TrainingListDataBean {
    private TrainingListPage page;

    public TrainingListPage getPage() {
        return page;
    }

    public void setPage(TrainingListPage page) {
        this.page = page;
    }
}
