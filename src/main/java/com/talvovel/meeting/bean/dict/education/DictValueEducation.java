package com.talvovel.meeting.bean.dict.education;

import androidx.room.Entity;

import com.talvovel.meeting.bean.dict.DictValue;

/**
 * One education dictionary entry, stored in table education with its label in column education_label.
 */
@Entity(tableName = "education")
public class DictValueEducation extends DictValue {
}
