/*
 * Describes one row of the order list: id, goods logo and name, a type label, creation date,
 * amount, status, order type, price name and room type. OrderDetail extends it, so any field added
 * here also appears on the detail object.
 */
package com.talvovel.meeting.bean.order;

/**
 * 订单列表项
 */
public class OrderItem {
    private String id;
    private String goodsLogo;
    private String goodsName;
    private String typeString;
    private String createDate;
    /**
     * The amount is a String, so totals or comparisons need parsing by the caller.
     */
    private String amt;
    /**
     * The status and orderType are ints that read as 0 when absent. Views that branch on them work
     * with these raw numbers.
     */
    private int status;
    private int orderType;
    private String priceName;
    private String roomType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getGoodsLogo() {
        return goodsLogo;
    }

    public void setGoodsLogo(String goodsLogo) {
        this.goodsLogo = goodsLogo;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getTypeString() {
        return typeString;
    }

    public void setTypeString(String typeString) {
        this.typeString = typeString;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public String getAmt() {
        return amt;
    }

    public void setAmt(String amt) {
        this.amt = amt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getPriceName() {
        return priceName;
    }

    public void setPriceName(String priceName) {
        this.priceName = priceName;
    }

    public String getRoomType() {
        return roomType;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }
}
