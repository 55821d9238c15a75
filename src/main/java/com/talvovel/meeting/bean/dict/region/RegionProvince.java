/*
 * Top of the region tree and its only level with a Room table. Each row holds one province
 * together with its whole list of cities and their districts.
 */
package com.talvovel.meeting.bean.dict.region;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * 省级地区, stored with its cities (and their districts) in one row.
 */
@Entity(tableName = "province")
public class RegionProvince {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    /** 市级地区 */
    private List<RegionCity> childs;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<RegionCity> getChilds() {
        return childs;
    }

    public void setChilds(List<RegionCity> childs) {
        this.childs = childs;
    }

    @Override
    public String toString() {
        return name;
    }
}
