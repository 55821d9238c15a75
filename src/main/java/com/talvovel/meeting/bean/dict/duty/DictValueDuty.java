package com.talvovel.meeting.bean.dict.duty;

import androidx.room.Entity;

import com.talvovel.meeting.bean.dict.DictValue;

/**
 * One duty dictionary entry, stored in table duty with its label in column duty_label.
 */
@Entity(tableName = "duty")
public class DictValueDuty extends DictValue {
}
