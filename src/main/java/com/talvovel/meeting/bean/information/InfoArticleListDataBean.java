/*
 * Wraps one InfoArticleListPage in page, read and replaced through a getter and setter; it is null
 * until set.
 */
package com.talvovel.meeting.bean.information;

public class InfoArticleListDataBean {

    private InfoArticleListPage page;

    public InfoArticleListPage getPage() {
        return page;
    }

    public void setPage(InfoArticleListPage page) {
        this.page = page;
    }
}
