/*
 * Holds a list of OrgPerson groups. Each group pairs a classify name with its specialists, which
 * gives a two-level listing. The list is null until it is set.
 */
package com.talvovel.meeting.bean.training;

import java.util.List;

public class OrgAllPersonDataBean {

        private List<OrgPerson> orgPersonnelList;

        public List<OrgPerson> getOrgPersonnelList() {
            return orgPersonnelList;
        }

        public void setOrgPersonnelList(List<OrgPerson> orgPersonnelList) {
            this.orgPersonnelList = orgPersonnelList;
        }
}
