/*
 * Wraps one ArticleDetail under the field name contributeDetail, exposed through a getter and
 * setter.
 */
package com.talvovel.meeting.bean.article;

public class ArticleDetailDataBean {
    /**
     * Stays null until setContributeDetail is called.
     */
    private ArticleDetail contributeDetail;

    public ArticleDetail getContributeDetail() {
        return contributeDetail;
    }

    public void setContributeDetail(ArticleDetail contributeDetail) {
        this.contributeDetail = contributeDetail;
    }
}
