/*
 * Names the events posted and received on the app's event bus. Each value equals its constant
 * name, so sender and receiver must use the same string.
 */
package com.talvovel.meeting.configs;

public final class RxBusEvents {

    /**
     * These are plain strings with no payload type attached. Whatever object is sent with an event
     * is decided by the code that posts it.
     */
    public static final String EVENT_WECHAT_PAY = "EVENT_WECHAT_PAY";
    public static final String EVENT_HOTEL_START_DATE = "EVENT_HOTEL_START_DATE";
    public static final String EVENT_HOTEL_END_DATE = "EVENT_HOTEL_END_DATE";
    public static final String EVENT_USER_RE_LOGIN = "EVENT_USER_RE_LOGIN";
    public static final String EVENT_UPDATE_USER = "EVENT_UPDATE_USER";
    public static final String EVENT_OPERATE_ORDER = "EVENT_OPERATE_ORDER";
    public static final String EVENT_WECHAT_LOGIN = "EVENT_WECHAT_LOGIN";


}
