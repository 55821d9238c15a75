/*
 * Leaf of the region tree: an id and a name, with toString giving the name for display, or null
 * when unset.
 */
package com.talvovel.meeting.bean.dict.region;

/**
 * 区县
 */
public class RegionDistrict {
    private String id;
    private String name;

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

    @Override
    public String toString() {
        return name;
    }
}
