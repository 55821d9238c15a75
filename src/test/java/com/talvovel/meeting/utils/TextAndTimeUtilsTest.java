/*
 * Checks the text rules the login forms use and the date helpers against fixed inputs with known
 * results. The date case reads the current clock, so it asserts only differences between two
 * parsed dates and spans measured from now, never absolute times.
 */
package com.talvovel.meeting.utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The form checks the login screens rely on, and the date and count-down conversions.
 */
@RunWith(RobolectricTestRunner.class)
public class TextAndTimeUtilsTest {
    @Test
    public void phoneChecksAcceptOnlyElevenDigitMobiles() {
        assertTrue(TextUtil.isMobile("13812345678"));
        assertFalse(TextUtil.isMobile("12812345678"));
        // Ten and twelve digits both fail, so the length must be exactly eleven.
        assertFalse(TextUtil.isMobile("1381234567"));
        assertFalse(TextUtil.isMobile("138123456789"));
        assertFalse(TextUtil.isMobile(""));
    }

    @Test
    public void passwordsAreSixToSixteenLettersAndDigitsMixed() {
        assertTrue(TextUtil.isPassword("abc123"));
        // Sixteen characters pass and seventeen fail, which pins the upper bound; "abc12" pins the
        // lower bound at six.
        assertTrue(TextUtil.isPassword("Abcdefgh12345678"));
        assertFalse(TextUtil.isPassword("abc12"));
        assertFalse(TextUtil.isPassword("Abcdefgh123456789"));
        assertFalse(TextUtil.isPassword("abcdefg"));
        assertFalse(TextUtil.isPassword("1234567"));
        assertFalse(TextUtil.isPassword("abc 123"));
        assertTrue(TextUtil.isEmpty(null));
        assertTrue(TextUtil.equals("abc123", new StringBuilder("abc123")));
    }

    @Test
    public void datesParseByDayAndCountDownsFormat() {
        long day = DateUtils.string2Millis("2026-12-13", DateUtils.YearMonthDay.get())
                - DateUtils.string2Millis("2026-12-12", DateUtils.YearMonthDay.get());
        assertEquals(24L * 3600 * 1000, day);
        // A string that does not match the pattern gives -1 rather than an exception.
        assertEquals(-1, DateUtils.string2Millis("13/12/2026", DateUtils.YearMonthDay.get()));

        // The extra 500 ms lets the clock move before each span is taken while still truncating to
        // 2 minutes and 120 seconds.
        long inTwoMinutes = DateUtils.getNowMills() + 120_500;
        assertEquals(2, DateUtils.getTimeSpanByNow(inTwoMinutes, 60000));
        assertEquals(120, DateUtils.getTimeSpanByNow(inTwoMinutes, 1000));
        assertTrue(TimeUtils.isTimeMoreThanNow(inTwoMinutes));
        assertFalse(TimeUtils.isTimeMoreThanNow(DateUtils.getNowMills() - 1));

        // 24 * 60 + 60 + 1 = 1501 minutes, which is one day, one hour and one minute.
        assertEquals("1天1小时1分", TimeUtils.getMinute(24 * 60 + 60 + 1));
        // 905 seconds is 15 minutes and 5 seconds.
        assertEquals("15:05", TimeUtils.getSecond(905));
    }
}
