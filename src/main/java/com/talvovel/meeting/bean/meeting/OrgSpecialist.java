/*
 * Describes one expert shown for a meeting: id, name, second-level title name, work unit and logo
 * address. These are plain String fields behind getters and setters.
 */
package com.talvovel.meeting.bean.meeting;

/**
 * 专家
 */
public class OrgSpecialist {
    private String id;
    private String name;
    /**
     * The name keeps the lv2 spelling used elsewhere, such as UserDetail.titleslv2. Renaming the
     * field would change the accessor names that callers use.
     */
    private String titleslv2Name;
    private String workUnit;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitleslv2Name() {
        return titleslv2Name;
    }

    public void setTitleslv2Name(String titleslv2Name) {
        this.titleslv2Name = titleslv2Name;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
