/*
 * Collects the thirteen values needed to apply for an invoice. These are the order, invoice type,
 * title and number, the contact person and phone, and a province, city and area each given by id
 * and name, plus the address. Every field is final and set only in the constructor, and only
 * getters exist. An instance therefore cannot change after it is built.
 */
package com.talvovel.meeting.bean.request;

/**
 * 申请发票的参数，顺序与 applyInvoice 的字段一致
 */
public class InvoiceParam {
    private final String orderId;
    private final String type;
    private final String title;
    private final String number;
    private final String contactName;
    private final String contactPhone;
    private final String provinceId;
    private final String provinceName;
    private final String cityId;
    private final String cityName;
    private final String areaId;
    private final String areaName;
    private final String address;

    /**
     * All thirteen parameters are Strings, so swapping two arguments still compiles and passes the
     * wrong values silently. The order must match the list of fields. Nothing is checked for null
     * or empty here.
     */
    public InvoiceParam(String orderId, String type, String title, String number, String contactName, String contactPhone, String provinceId, String provinceName, String cityId, String cityName, String areaId, String areaName, String address) {
        this.orderId = orderId;
        this.type = type;
        this.title = title;
        this.number = number;
        this.contactName = contactName;
        this.contactPhone = contactPhone;
        this.provinceId = provinceId;
        this.provinceName = provinceName;
        this.cityId = cityId;
        this.cityName = cityName;
        this.areaId = areaId;
        this.areaName = areaName;
        this.address = address;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getNumber() {
        return number;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getAddress() {
        return address;
    }
}
