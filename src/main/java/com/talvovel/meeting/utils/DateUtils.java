package com.talvovel.meeting.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Date helpers: parsing date strings to epoch milliseconds and spans from now.
 */
public class DateUtils {
    /** Day-precision format, "yyyy-MM-dd", one instance per thread. */
    public static final ThreadLocal<DateFormat> YearMonthDay = new ThreadLocal<DateFormat>() {
        @Override
        protected DateFormat initialValue() {
            // SimpleDateFormat is not thread-safe, hence one instance per thread.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        }
    };

    private DateUtils() {
    }

    /** The time in milliseconds, or -1 when the text does not fit the format. */
    public static long string2Millis(String time, DateFormat format) {
        // A null time or format also ends in -1, through the caught NullPointerException.
        try {
            return format.parse(time).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }

    public static long getNowMills() {
        return System.currentTimeMillis();
    }

    /** How many whole units (in milliseconds, e.g. 1000 or 60000) lie between now and millis. */
    public static long getTimeSpanByNow(long millis, int unit) {
        // unit must not be 0. Division truncates toward zero: 90 s ahead in minutes gives 1, and
        // 90 s past gives -1.
        return (millis - getNowMills()) / unit;
    }
}
