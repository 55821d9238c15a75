/*
 * Holds a list of InfoClassify entries in classifyList, the same field name as the article
 * classify bean but typed to InfoClassify.
 */
package com.talvovel.meeting.bean.information;

import java.util.List;

public class InfoClassifyDataBean {

    private List<InfoClassify> classifyList;

    public List<InfoClassify> getClassifyList() {
        return classifyList;
    }

    public void setClassifyList(List<InfoClassify> classifyList) {
        this.classifyList = classifyList;
    }
}
