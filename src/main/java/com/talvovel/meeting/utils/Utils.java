/*
 * Package queries through the PackageManager: whether a package is installed, and this app's
 * display label.
 */
package com.talvovel.meeting.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.talvovel.meeting.MeetingApplication;

/**
 * App and package helpers.
 */
public class Utils {
    private Utils() {
    }

    public static boolean isAppInstalled(String packageName) {
        try {
            // Flags 0 asks for no extra detail, because only whether the lookup throws matters.
            MeetingApplication.getContext().getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package name throws NameNotFoundException, which is reported as not
            // installed.
            return false;
        }
    }

    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        // The label comes from the application info, so it follows the current locale's resources.
        return context.getPackageManager().getApplicationLabel(info).toString();
    }
}
