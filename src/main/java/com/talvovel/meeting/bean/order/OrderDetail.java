/*
 * Extends OrderItem with what the order detail page needs beyond a list row: a deadline, an
 * invoice status, start and end dates, the order number, and an address with coordinates.
 * OrderDetailDataBean wraps one instance.
 */
package com.talvovel.meeting.bean.order;

/**
 * 订单详情
 */
public class OrderDetail extends OrderItem {
    /**
     * This is a long that reads as 0 when not set, unlike the date fields here, which are text.
     */
    private long deadline;
    /**
     * This is an int status read as a raw number, 0 when absent. The meaning of each number is not
     * defined in this class.
     */
    private int invoiceStatus;
    private String startDate;
    private String endDate;
    private String orderNumber;
    private String address;
    /**
     * The coordinates are Strings and need parsing before any numeric use.
     */
    private String latitude;
    private String longitude;

    public long getDeadline() {
        return deadline;
    }

    public void setDeadline(long deadline) {
        this.deadline = deadline;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
