/*
 * Static helpers that throw on null references and test character sequences for null or empty.
 */
package com.talvovel.meeting.utils;

public final class ObjectUtil {

    public static void checkNull(Object obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }
    }

    /**
     * Both null and "" return true.
     */
    public static boolean isNullOrEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

}
