/*
 * Bundles four independent dictionary lists, for education, duty, hotel room type and sex. Each
 * list is typed by its own value class from a sibling package and is exposed through its own
 * getter and setter pair.
 */
package com.talvovel.meeting.bean.dict;

import com.talvovel.meeting.bean.dict.duty.DictValueDuty;
import com.talvovel.meeting.bean.dict.education.DictValueEducation;
import com.talvovel.meeting.bean.dict.hotel.DictValueHotel;
import com.talvovel.meeting.bean.dict.sex.DictValueSex;

import java.util.List;

/**
 * 数据字典
 */

public class DictDataBean {

    /**
     * 学历
     */
    private List<DictValueEducation> educationDict;
    /**
     * 职称
     */
    private List<DictValueDuty> dutyDict;
    /**
     * 房型信息
     */
    private List<DictValueHotel> hotelRoomTypeDict;
    /**
     * 性别信息
     */
    private List<DictValueSex> sexDict;

    public List<DictValueEducation> getEducationDict() {
        return educationDict;
    }

    /**
     * Setters store the passed list reference without copying, so later edits to the caller's list
     * are seen through the getter; lists that are never set stay null.
     */
    public void setEducationDict(List<DictValueEducation> educationDict) {
        this.educationDict = educationDict;
    }

    public List<DictValueDuty> getDutyDict() {
        return dutyDict;
    }

    public void setDutyDict(List<DictValueDuty> dutyDict) {
        this.dutyDict = dutyDict;
    }

    /**
     * The hotel list field is named hotelRoomTypeDict, and its accessors follow that name rather
     * than a shorter hotel name.
     */
    public List<DictValueHotel> getHotelRoomTypeDict() {
        return hotelRoomTypeDict;
    }

    public void setHotelRoomTypeDict(List<DictValueHotel> hotelRoomTypeDict) {
        this.hotelRoomTypeDict = hotelRoomTypeDict;
    }

    public List<DictValueSex> getSexDict() {
        return sexDict;
    }

    public void setSexDict(List<DictValueSex> sexDict) {
        this.sexDict = sexDict;
    }
}
