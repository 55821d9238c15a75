/*
 * Stand-in for JPush's helper Logger (cn.jpush.android.helper), a plain stand-in: logs to
 * Android's log.
 */
package cn.jpush.android.helper;

import android.util.Log;

public class Logger {
    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }
}
