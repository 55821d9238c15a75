/*
 * Answers connectivity questions from the active network that ConnectivityManager reports, read
 * fresh on each call; each method returns false when there is no active network.
 */
package com.talvovel.meeting.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络辅助类
 */
public class NetworkUtil {

    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        // A null context yields false. isAvailable() can be true for a network that is not yet
        // connected, unlike the isConnected() checks below.
        if (null != context) {
            ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
            if (activeNetwork != null) {
                return activeNetwork.isAvailable();
            }
        }
        return false;
    }

    /**
     * 当前是否有Wifi
     */
    public static boolean checkWifi(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }

        NetworkInfo networkInfo = cm.getActiveNetworkInfo();

        // Only a connected network of Wi-Fi type counts, so a connected mobile network returns
        // false.
        return networkInfo != null && networkInfo.isConnected() && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * 检查网络是否可用
     */
    public static boolean checkNetwork(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

}
