/*
 * Holds just the image list, in the same meetingImgList field name and element type that
 * MeetingDetailDataBean carries alongside its detail object.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingImagesDataBean {
    /** 图片集合*/
    private List<MeetingImage> meetingImgList;

    public List<MeetingImage> getMeetingImgList() {
        return meetingImgList;
    }

    public void setMeetingImgList(List<MeetingImage> meetingImgList) {
        this.meetingImgList = meetingImgList;
    }
}
