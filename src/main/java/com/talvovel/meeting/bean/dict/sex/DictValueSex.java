package com.talvovel.meeting.bean.dict.sex;

import androidx.room.Entity;

import com.talvovel.meeting.bean.dict.DictValue;

/**
 * One sex dictionary entry, stored in table sex with its label in column sex_label.
 */
@Entity(tableName = "sex")
public class DictValueSex extends DictValue {
}
