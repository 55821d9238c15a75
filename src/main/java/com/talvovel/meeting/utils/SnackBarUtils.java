package com.talvovel.meeting.utils;

import android.view.View;
import android.widget.Toast;

/**
 * A long message shown for a view's screen. The app has no material library, so it shows as a
 * toast; every style reads the same.
 */
public class SnackBarUtils {
    private final View view;
    private final String message;

    private SnackBarUtils(View view, String message) {
        this.view = view;
        this.message = message;
    }

    public static SnackBarUtils Long(View view, String message) {
        return new SnackBarUtils(view, message);
    }

    /** The information style. */
    public SnackBarUtils info() {
        // Returns this unchanged, so calls chain as Long(v, m).info().show().
        return this;
    }

    public void show() {
        // The view only supplies the context; the toast does not attach to it.
        Toast.makeText(view.getContext(), message, Toast.LENGTH_LONG).show();
    }
}
