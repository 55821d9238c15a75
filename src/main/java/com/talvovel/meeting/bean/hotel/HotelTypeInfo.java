/*
 * Describes one room type offered by a hotel: its code and display name, a selection flag and two
 * price strings.
 */
package com.talvovel.meeting.bean.hotel;

/**
 * 酒店房型
 */
public class HotelTypeInfo {
    private String roomType;
    private String roomTypeName;
    /**
     * This is an int flag rather than a boolean, so a value that was never set reads as 0. Only
     * callers decide which numbers count as chosen.
     */
    private int isChoose;
    private String amt;
    /**
     * This is stored independently of amt; nothing here multiplies or sums, so the two totals can
     * disagree if set separately.
     */
    private String totalAmt;

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getRoomTypeName() {
        return roomTypeName;
    }

    public void setRoomTypeName(String roomTypeName) {
        this.roomTypeName = roomTypeName;
    }

    public int getIsChoose() {
        return isChoose;
    }

    public void setIsChoose(int isChoose) {
        this.isChoose = isChoose;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public String getTotalAmt() {
        return totalAmt;
    }

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }
}
