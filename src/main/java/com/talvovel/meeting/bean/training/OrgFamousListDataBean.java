/*
 * Holds a flat list of OrgSpecialist entries, which are shared with the meeting beans. The list is
 * null until it is set.
 */
package com.talvovel.meeting.bean.training;

import com.talvovel.meeting.bean.meeting.OrgSpecialist;

import java.util.List;

public class OrgFamousListDataBean {
    private List<OrgSpecialist> orgFamousList;

    public List<OrgSpecialist> getOrgFamousList() {
        return orgFamousList;
    }

    public void setOrgFamousList(List<OrgSpecialist> orgFamousList) {
        this.orgFamousList = orgFamousList;
    }
}
