/*
 * Pairs one MeetingDetail with a list of MeetingImage items in a single bean. The two fields are
 * set independently, so either may be null while the other holds a value.
 */
package com.talvovel.meeting.bean.meeting;

import java.util.List;

public class MeetingDetailDataBean {
    private MeetingDetail meetingDetail;

    private List<MeetingImage> meetingImgList;

    public List<MeetingImage> getMeetingImgList() {
        return meetingImgList;
    }

    public void setMeetingImgList(List<MeetingImage> meetingImgList) {
        this.meetingImgList = meetingImgList;
    }

    public MeetingDetail getMeetingDetail() {
        return meetingDetail;
    }

    public void setMeetingDetail(MeetingDetail meetingDetail) {
        this.meetingDetail = meetingDetail;
    }
}
