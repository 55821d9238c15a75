/*
 * Holds one list of TitleLVOne entries in titlesInfos, with a getter that returns the same
 * reference the setter stored.
 */
package com.talvovel.meeting.bean.dict.title;

import java.util.List;

/**
 * 职称信息
 */

public class TitleInfoDataBean {
    /** 职称信息*/
    private List<TitleLVOne> titlesInfos;

    public List<TitleLVOne> getTitlesInfos() {
        return titlesInfos;
    }

    public void setTitlesInfos(List<TitleLVOne> titlesInfos) {
        this.titlesInfos = titlesInfos;
    }
}
