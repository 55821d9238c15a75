/*
 * Names the web page paths and the query-parameter fragments used to build page addresses.
 */
package com.talvovel.meeting.configs;

public interface HttpWebPageAddress {

    /**
     * The fragments starting with "?" open a query string, and only one of them may be used per
     * address. The "&" fragments must follow one of them. For example, ADDRESS_MEETING_INTRODUCE +
     * PARAM_MEETING_ID + "12" + PARAM_USER_ID + "5" gives
     * "meetingIntroduce?meetingId=12&userId=5".
     */
    String PARAM_MEETING_ID = "?meetingId=";
    String PARAM_PREVIOUS_ID = "?previousId=";
    String PARAM_INFORMATION_ID = "?informationId=";
    String PARAM_CONTRIBUTE_ID = "?contributeId=";
    String PARAM_SLIDE_SHOW_ID = "?slideshowId=";
    String PARAM_SPECIALIST_ID = "?specialistId=";
    /**
     * These two begin with "&", so they only form a valid query when placed after a "?" fragment.
     */
    String PARAM_USER_ID = "&userId=";
    String PARAM_IS_SHARE = "&isShare=";
    String PARAM_NOTICE_ID = "?noticeId=";

    /**
     * Path names are bare segments with no slashes. Whatever base is put in front must supply its
     * own separator.
     */
    String ADDRESS_MEETING_INTRODUCE = "meetingIntroduce";
    String ADDRESS_MEETING_NOTES_APPLICATION = "meetingNotesApplication";
    String ADDRESS_PREVIOUS = "previous";
    String ADDRESS_INFORMATION = "information";
    String ADDRESS_CONTRIBUTE_DETAIL = "contributeDetail";
    String ADDRESS_CONTRIBUTE_HELP = "contributeHelp";
    String ADDRESS_SLIDESHOW = "slideshow";
    String ADDRESS_SPECIALIST_DETAIL = "specialistDetail";
    String ADDRESS_CONTACT_US = "contactus";
    String ADDRESS_HELP = "help";
    String ADDRESS_PRIVACY_POLICY = "privacyPolicy";
    String ADDRESS_SERVICE_POLICY = "servicePolicy";
    String ADDRESS_REGULATIONS = "regulations";
    String ADDRESS_NOTICE = "notice";
}
