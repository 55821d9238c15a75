/*
 * Wraps a single HelpDetail object. It stays null until setHelpDetail is called.
 */
package com.talvovel.meeting.bean.mine;

public class HelpDetailDataBean {
    private HelpDetail helpDetail;

    public HelpDetail getHelpDetail() {
        return helpDetail;
    }

    public void setHelpDetail(HelpDetail helpDetail) {
        this.helpDetail = helpDetail;
    }
}
