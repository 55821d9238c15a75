/*
 * A city with its districts held as a nested list. toString returns the name, so a picker lists
 * cities by name, or null when no name was set.
 */
package com.talvovel.meeting.bean.dict.region;

import java.util.List;

/**
 * 市级地区
 */
public class RegionCity {
    private String id;
    private String name;
    /** 区县 */
    private List<RegionDistrict> childs;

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

    public List<RegionDistrict> getChilds() {
        return childs;
    }

    public void setChilds(List<RegionDistrict> childs) {
        this.childs = childs;
    }

    @Override
    public String toString() {
        return name;
    }
}
