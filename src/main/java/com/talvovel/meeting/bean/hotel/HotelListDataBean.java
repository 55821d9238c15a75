/*
 * Holds a list of HotelItem entries under meetingHotelList; the getter returns whatever reference
 * the setter last stored, and it is initially null.
 */
package com.talvovel.meeting.bean.hotel;

import java.util.List;

public class HotelListDataBean {
    private List<HotelItem> meetingHotelList;

    public List<HotelItem> getMeetingHotelList() {
        return meetingHotelList;
    }

    public void setMeetingHotelList(List<HotelItem> meetingHotelList) {
        this.meetingHotelList = meetingHotelList;
    }
}
