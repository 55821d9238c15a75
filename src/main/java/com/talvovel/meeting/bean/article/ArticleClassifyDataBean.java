/*
 * Holds one list of ArticleClassify entries, read and replaced through a plain getter and setter
 * pair.
 */
package com.talvovel.meeting.bean.article;

import java.util.List;

public class ArticleClassifyDataBean {
    /**
     * Null until set; the setter stores the given list reference as is.
     */
    private List<ArticleClassify> classifyList;

    public List<ArticleClassify> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<ArticleClassify> classifyList) {
        this.classifyList = classifyList;
    }
}
