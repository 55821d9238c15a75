/*
 * Fixed app-wide strings: an application id, a map key, and three action names. The action strings
 * are equal to their own constant names.
 */
package com.talvovel.meeting.configs;

public class Constants {

    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * Each action value is identical to its constant name, so a match compares against exactly
     * this text.
     */
    public static final String ACTION_GO_TO_HOMER = "ACTION_GO_TO_HOMER";
    public static final String ACTION_GO_TO_MESSAGE = "ACTION_GO_TO_MESSAGE";
    public static final String ACTION_GO_TO_MAIN = "ACTION_GO_TO_MAIN";

    public static final String TENCENT_MAP_KEY = "YOUR_TENCENT_MAP_KEY";

}
