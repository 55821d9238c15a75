/*
 * Wraps one InformationDetail in the field informationDetail, exposed through a plain getter and
 * setter; the field is null until set.
 */
package com.talvovel.meeting.bean.information;

public class InformationDetailDataBean {
    private InformationDetail informationDetail;

    public InformationDetail getInformationDetail() {
        return informationDetail;
    }

    public void setInformationDetail(InformationDetail informationDetail) {
        this.informationDetail = informationDetail;
    }
}
