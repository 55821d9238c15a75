package com.talvovel.meeting.bean.dict.hotel;

import androidx.room.Entity;

import com.talvovel.meeting.bean.dict.DictValue;

/**
 * One hotel dictionary entry, stored in table hotel with its label in column hotel_label.
 */
@Entity(tableName = "hotel")
public class DictValueHotel extends DictValue {
}
