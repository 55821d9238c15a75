/*
 * Wraps the list of RegionProvince entries in regionInfos; the field is null until setRegionInfos
 * assigns a list reference, which is kept without copying.
 */
package com.talvovel.meeting.bean.dict.region;

import java.util.List;

/**
 * 地区信息
 */

public class RegionDataBean {

    /**
     * 省级地区
     */
    private List<RegionProvince> regionInfos;

    public List<RegionProvince> getRegionInfos() {
        return regionInfos;
    }

    public void setRegionInfos(List<RegionProvince> regionInfos) {
        this.regionInfos = regionInfos;
    }
}
