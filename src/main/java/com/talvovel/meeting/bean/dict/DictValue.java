package com.talvovel.meeting.bean.dict;

import androidx.annotation.NonNull;
import androidx.room.PrimaryKey;

/**
 * One entry of a downloaded dictionary (duty, education, hotel room type, sex). Each dictionary
 * is its own Room table; the label is stored under a column named after the table.
 */
public class DictValue {
    /**
     * Every dictionary entity inherits these fields unchanged, so each table gets the same
     * columns. id starts empty so the non-null primary key holds before setId runs, and two
     * entries left unset share the same key.
     */
    @PrimaryKey
    @NonNull
    private String id = "";
    private String dictTypeId;
    private String label;
    private String value;
    private int sort;
    private String createBy;
    private String createDate;
    private String delFlag;

    @NonNull
    public String getId() {
        return id;
    }

    public void setId(@NonNull String id) {
        this.id = id;
    }

    public String getDictTypeId() {
        return dictTypeId;
    }

    public void setDictTypeId(String dictTypeId) {
        this.dictTypeId = dictTypeId;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    /** The text a picker shows. */
    @Override
    public String toString() {
        // Pickers show the label, and this returns null when the label is unset.
        return label;
    }
}
