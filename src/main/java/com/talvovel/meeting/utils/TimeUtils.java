package com.talvovel.meeting.utils;

import java.util.Locale;

/**
 * Count-down helpers: the texts the meeting and order count-downs show.
 */
public class TimeUtils {
    private TimeUtils() {
    }

    public static boolean isTimeMoreThanNow(long endTimeMillis) {
        // An end equal to now does not count as later.
        return endTimeMillis > DateUtils.getNowMills();
    }

    /** Remaining minutes as days, hours and minutes, e.g. 1501 → "1天1小时1分". */
    public static String getMinute(long minutes) {
        return String.format(Locale.CHINA, "%d天%d小时%d分", minutes / (24 * 60), minutes / 60 % 24, minutes % 60);
    }

    /** Remaining seconds as minutes and seconds, e.g. 905 → "15:05". */
    public static String getSecond(int seconds) {
        // Minutes are not capped at 59: 3725 gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
