/*
 * Holds the user's profile: avatar, name and contact details, sex, education, two title levels,
 * duty and work unit, a province, city and area, and membership details. Every field is a String
 * behind a plain getter and setter.
 */
package com.talvovel.meeting.bean.mine;

/**
 * 用户信息
 */
public class UserDetail {
    private String logo;
    private String name;
    private String phone;
    private String email;
    private String sex;
    private String education;
    /**
     * The titleslv1 and titleslv2 fields form a two-level title choice. That matches the title
     * table in AppDataBase, whose rows carry their children.
     */
    private String titleslv1;
    private String titleslv2;
    private String duty;
    private String workUnit;
    /**
     * Province, city and area are each stored as an id plus a name. Changing a region through one
     * setter leaves its partner untouched, so both must be set together or they fall out of step.
     */
    private String provinceId;
    private String provinceName;
    private String cityId;
    private String cityName;
    private String areaId;
    private String areaName;
    /**
     * Membership is a String here, while similar flags in other classes are ints, so tests on it
     * compare text. The end date is text as well.
     */
    private String isMembership;
    private String membershipEndDate;

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getTitleslv1() {
        return titleslv1;
    }

    public void setTitleslv1(String titleslv1) {
        this.titleslv1 = titleslv1;
    }

    public String getTitleslv2() {
        return titleslv2;
    }

    public void setTitleslv2(String titleslv2) {
        this.titleslv2 = titleslv2;
    }

    public String getDuty() {
        return duty;
    }

    public void setDuty(String duty) {
        this.duty = duty;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public void setWorkUnit(String workUnit) {
        this.workUnit = workUnit;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public void setProvinceId(String provinceId) {
        this.provinceId = provinceId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaId() {
        return areaId;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(String isMembership) {
        this.isMembership = isMembership;
    }

    public String getMembershipEndDate() {
        return membershipEndDate;
    }

    public void setMembershipEndDate(String membershipEndDate) {
        this.membershipEndDate = membershipEndDate;
    }
}
