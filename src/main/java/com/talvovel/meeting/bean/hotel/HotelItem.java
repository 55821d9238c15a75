/*
 * Describes one hotel in a hotel list with id, name, address, logo address and distance. Every
 * field is a String set and read through its own getter and setter, with no checks or conversions.
 */
package com.talvovel.meeting.bean.hotel;

/**
 * 会议酒店
 */
public class HotelItem {
    private String id;
    private String hotelName;
    private String address;
    private String logo;
    /**
     * The distance is text, so any unit or rounding arrives inside the value, and sorting by it
     * here would compare characters, not numbers.
     */
    private String distance;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHotelName() {
        return hotelName;
    }

    public void setHotelName(String hotelName) {
        this.hotelName = hotelName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }
}
