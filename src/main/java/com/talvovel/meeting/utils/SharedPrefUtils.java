/*
 * Lazily created singleton around one private SharedPreferences file, with typed save and get
 * methods. Saves use apply(), which updates the in-memory values at once and writes to disk in the
 * background. Reads that take no default fall back to "" for strings and 0 for numbers. For
 * booleans the caller picks a true or false default.
 */
package com.talvovel.meeting.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.talvovel.meeting.MeetingApplication;

public class SharedPrefUtils {
    private static SharedPrefUtils instance;
    /**
     * The file name; changing it opens a different, empty file, so earlier values would no longer
     * be found.
     */
    private final String SP_NAME = "com.talvovel.meeting";
    private SharedPreferences sp;

    private SharedPrefUtils() {
        // The first getInstance() call reads its context from MeetingApplication.getContext(), so
        // the application must provide that context by then.
        sp = MeetingApplication.getContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static SharedPrefUtils getInstance() {
        if (null == instance) {
            instance = new SharedPrefUtils();
        }
        return instance;
    }

    public void saveStringValue(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public String getStringValue(String key) {
        return getStringValue(key, "");
    }

    public String getStringValue(String key, String defValue) {
        return sp.getString(key, defValue);
    }

    public void saveBooleanValue(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }

    public boolean getBooleanDefTrue(String key) {
        return getBooleanValue(key, true);
    }

    public boolean getBooleanDefFalse(String key) {
        return getBooleanValue(key, false);
    }

    /**
     * Reading a key that was stored under another type throws ClassCastException, as
     * SharedPreferences does.
     */
    public boolean getBooleanValue(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void saveIntValue(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }

    public int getIntValue(String key) {
        return getIntValue(key, 0);
    }

    public int getIntValue(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void saveFloatValue(String key, float value) {
        sp.edit().putFloat(key, value).apply();
    }

    public float getFloatValue(String key) {
        return getFloatValue(key, 0.0f);
    }

    public float getFloatValue(String key, float defValue) {
        return sp.getFloat(key, defValue);
    }

    public void saveLongValue(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    public long getLongValue(String key) {
        return getLongValue(key, 0);
    }

    public long getLongValue(String key, long defValue) {
        return sp.getLong(key, defValue);
    }

    /**
     * A missing key is ignored, and contains() below reports false for it afterwards.
     */
    public void remove(String key) {
        sp.edit().remove(key).apply();
    }

    public boolean contains(String key) {
        return sp.contains(key);
    }
}
