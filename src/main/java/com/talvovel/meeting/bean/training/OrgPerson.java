/*
 * One named group of specialists: a classify name plus the OrgSpecialist entries under it.
 * OrgAllPersonDataBean keeps a list of these groups. Both fields stay null until they are set.
 */
package com.talvovel.meeting.bean.training;

import com.talvovel.meeting.bean.meeting.OrgSpecialist;

import java.util.List;

public class OrgPerson {

        private String classifyName;
        private List<OrgSpecialist> list;

        public String getClassifyName() {
            return classifyName;
        }

        public void setClassifyName(String classifyName) {
            this.classifyName = classifyName;
        }

        public List<OrgSpecialist> getList() {
            return list;
        }

        public void setList(List<OrgSpecialist> list) {
            this.list = list;
        }
    }
