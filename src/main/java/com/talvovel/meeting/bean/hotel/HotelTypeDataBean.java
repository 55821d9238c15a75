/*
 * Holds a list of HotelTypeInfo entries under the field meetingHotelItemList; the getter and
 * setter share that one reference, which starts null.
 */
package com.talvovel.meeting.bean.hotel;

import java.util.List;

public class HotelTypeDataBean {
    private List<HotelTypeInfo> meetingHotelItemList;

    public List<HotelTypeInfo> getMeetingHotelItemList() {
        return meetingHotelItemList;
    }

    public void setMeetingHotelItemList(List<HotelTypeInfo> meetingHotelItemList) {
        this.meetingHotelItemList = meetingHotelItemList;
    }
}
