/*
 * Holds a user's profile and account values as twenty Strings: identity, contact, education and
 * titles, work details, a three-level region given as both ids and names, phone, password and two
 * external ids. It implements Serializable, and since every field is a String, instances can be
 * written with Java serialization. The constructor sets every field, and password is the only one
 * with a public setter.
 */
package com.talvovel.meeting.bean.request;

import java.io.Serializable;

public class UserInfoParam implements Serializable {

    /**
     * The fields have package access, so other classes in this package can read or write them
     * directly as well as through the getters.
     */
    String userId;
    String name;
    String email;
    String sex;
    String education;
    String titleslv1;
    String titleslv2;
    String workUnit;
    String departments;
    String duty;
    /**
     * Each region level is stored twice, as an id and as a name. Nothing here checks that the id
     * and the name of a level match.
     */
    String provinceId;
    String cityId;
    String areaId;
    String provinceName;
    String cityName;
    String areaName;
    String phone;
    String password;
    String unionid;
    String openId;

    /**
     * All twenty parameters are Strings, matched by position to the fields in declaration order,
     * so swapping two arguments compiles and silently stores the wrong value.
     */
    public UserInfoParam(String userId, String name, String email, String sex, String education, String titleslv1, String titleslv2, String workUnit, String departments, String duty, String provinceId, String cityId, String areaId, String provinceName, String cityName, String areaName, String phone, String password, String unionid, String openId) {
        this.userId = userId;
        this.name = name;
        this.email = email;
        this.sex = sex;
        this.education = education;
        this.titleslv1 = titleslv1;
        this.titleslv2 = titleslv2;
        this.workUnit = workUnit;
        this.departments = departments;
        this.duty = duty;
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.areaId = areaId;
        this.provinceName = provinceName;
        this.cityName = cityName;
        this.areaName = areaName;
        this.phone = phone;
        this.password = password;
        this.unionid = unionid;
        this.openId = openId;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public String getSex() {
        return sex;
    }

    public String getEducation() {
        return education;
    }

    public String getTitleslv1() {
        return titleslv1;
    }

    public String getTitleslv2() {
        return titleslv2;
    }

    public String getWorkUnit() {
        return workUnit;
    }

    public String getDepartments() {
        return departments;
    }

    public String getDuty() {
        return duty;
    }

    public String getProvinceId() {
        return provinceId;
    }

    public String getCityId() {
        return cityId;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPassword() {
        return password;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getOpenId() {
        return openId;
    }

    /**
     * The password is the one field that can be replaced through a public method after
     * construction, so the same object can be updated without rebuilding it.
     */
    public void setPassword(String password) {
        this.password = password;
    }
}
