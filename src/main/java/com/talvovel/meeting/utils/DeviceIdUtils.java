/*
 * Returns an identifier for the device. From Android 10 (Q) on, it uses the Android ID and falls
 * back to a random UUID kept in shared preferences; on earlier versions it returns null. The
 * context comes from the application, so no caller context is needed.
 */
package com.talvovel.meeting.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.talvovel.meeting.MeetingApplication;

import java.util.UUID;

@SuppressLint("HardwareIds")
public class DeviceIdUtils {

    private static final String TAG = "DeviceIdUtils";

    public static String getDeviceId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return getDeviceIdSinceQ();
        } else {
            return getDeviceIdBeforeQ();
        }
    }

    private static Context getContext() {
        return MeetingApplication.getContext();
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getDeviceIdSinceQ() {
        String androidId = getAndroidId();
        // Null and empty Android IDs both fall through to the stored UUID.
        if (!TextUtils.isEmpty(androidId)) {
            return androidId;
        }
        String uuidFromSP = getUUIDFromSP();
        Log.e(TAG, "getDeviceUUIDFromSP : " + uuidFromSP);
        // Example: with no Android ID and nothing stored, a new random UUID is made and saved
        // below, so the next call reads the same value.
        if (TextUtils.isEmpty(uuidFromSP)) {
            uuidFromSP = UUID.randomUUID().toString();
            Log.e(TAG, "new uuid : " + uuidFromSP);
        }
        // Runs on every fallback call, so a UUID that was just read is rewritten unchanged.
        saveUUIDToSP(uuidFromSP);
        return uuidFromSP;
    }


    private static final String KEY_DEVICE_UUID = "KEY_DEVICE_UUID";

    private static String getUUIDFromSP() {
        return SharedPrefUtils.getInstance().getStringValue(KEY_DEVICE_UUID);
    }

    private static void saveUUIDToSP(String uuid) {
        SharedPrefUtils.getInstance().saveStringValue(KEY_DEVICE_UUID, uuid);
    }

    /**
     * Devices below Q get null from getDeviceId, so callers must handle a null id.
     */
    private static String getDeviceIdBeforeQ() {
        return null;
    }
}
