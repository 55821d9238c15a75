package com.talvovel.meeting.utils;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Text checks for the forms: phone, password, email.
 */
public class TextUtil {
    /** Mainland mobile numbers: 11 digits starting with 1 and a second digit from 3 to 9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /** 6-16位字母和数字组合: both letters and digits, nothing else. */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[0-9])(?=.*[A-Za-z])[0-9A-Za-z]{6,16}$");
    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");

    private TextUtil() {
    }

    public static boolean isEmpty(CharSequence text) {
        // True for null or zero length; a string of spaces is not empty.
        return TextUtils.isEmpty(text);
    }

    public static boolean equals(CharSequence a, CharSequence b) {
        return TextUtils.equals(a, b);
    }

    /**
     * Null counts as no match rather than throwing; the same holds for the two checks below.
     */
    public static boolean isMobile(CharSequence text) {
        return text != null && MOBILE.matcher(text).matches();
    }

    public static boolean isPassword(CharSequence text) {
        return text != null && PASSWORD.matcher(text).matches();
    }

    public static boolean isEmail(CharSequence text) {
        return text != null && EMAIL.matcher(text).matches();
    }
}
