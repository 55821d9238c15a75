/*
 * Holds four independent values: a version number and download address for the Android build, and
 * separate version numbers for the region cache and the titles cache. Each value is a plain field
 * behind a getter and setter. No comparison is made here, and a field that was never set reads as
 * 0, or as null for the address.
 */
package com.talvovel.meeting.bean.dict.version;

/**
 * 各项版本号
 */
public class VersionInfo {
    private int androidVersion;
    private String androidUrl;
    private int regionCacheVersion;
    private int titlesCacheVersion;

    public int getAndroidVersion() {
        return androidVersion;
    }

    public void setAndroidVersion(int androidVersion) {
        this.androidVersion = androidVersion;
    }

    public String getAndroidUrl() {
        return androidUrl;
    }

    public void setAndroidUrl(String androidUrl) {
        this.androidUrl = androidUrl;
    }

    public int getRegionCacheVersion() {
        return regionCacheVersion;
    }

    public void setRegionCacheVersion(int regionCacheVersion) {
        this.regionCacheVersion = regionCacheVersion;
    }

    public int getTitlesCacheVersion() {
        return titlesCacheVersion;
    }

    public void setTitlesCacheVersion(int titlesCacheVersion) {
        this.titlesCacheVersion = titlesCacheVersion;
    }
}
