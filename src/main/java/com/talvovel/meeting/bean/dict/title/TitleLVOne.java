/*
 * A top-level title held in the Room table title, carrying its level-two titles in the same row.
 * toString gives the name for display.
 */
package com.talvovel.meeting.bean.dict.title;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.util.List;

/**
 * 一级职称, stored with its level-two titles in one row.
 */
@Entity(tableName = "title")
public class TitleLVOne {
    @PrimaryKey
    @NonNull
    private String id = "";
    private String name;
    /** 二级职称 */
    private List<TitleLVTwo> childs;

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

    public List<TitleLVTwo> getChilds() {
        return childs;
    }

    public void setChilds(List<TitleLVTwo> childs) {
        this.childs = childs;
    }

    @Override
    public String toString() {
        return name;
    }
}
