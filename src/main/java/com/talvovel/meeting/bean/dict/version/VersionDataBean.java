/*
 * A single VersionInfo object, not a list, sits in versionInfos; it is null until the setter runs
 * and is passed through unchanged.
 */
package com.talvovel.meeting.bean.dict.version;

/**
 * 版本信息数据bean
 */

public class VersionDataBean {
    /** 版本信息*/
    private VersionInfo versionInfos;

    public VersionInfo getVersionInfos() {
        return versionInfos;
    }

    public void setVersionInfos(VersionInfo versionInfos) {
        this.versionInfos = versionInfos;
    }
}
