/*
 * Exposes two prefixes, one for web pages and one for images, read from shared preferences. Both
 * fields are loaded when the class is first used.
 */
package com.talvovel.meeting.configs;

import com.talvovel.meeting.utils.SharedPrefUtils;

public final class DynamicUrls {

    /**
     * These fields are public and not final. Their values are read once, when the class is first
     * loaded, so a later write to the preferences is not seen until someone assigns the field
     * again.
     */
    public static String WEB_PAGE_BASE_URL = SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_WEB_PAGE_PREFIX);

    public static String IMG_PREFIX = SharedPrefUtils.getInstance().getStringValue(SPKeys.SP_KEY_IMG_PREFIX);

}
