/*
 * Reads screen width and converts density-independent pixels using the context's display metrics.
 */
package com.talvovel.meeting.utils;

import android.content.Context;

/**
 * Screen size and unit helpers.
 */
public class ScreenUtil {
    private ScreenUtil() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dip2Px(Context context, int dp) {
        // Adding 0.5 before truncating rounds to nearest: 10dp at density 2.75 gives 27.5 + 0.5 =
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
