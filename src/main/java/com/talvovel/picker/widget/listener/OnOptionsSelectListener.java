package com.talvovel.picker.widget.listener;

import android.view.View;

/**
 * Told the chosen index of each level when the picker is confirmed.
 */
public interface OnOptionsSelectListener {
    /**
     * These are indexes into the lists given to setPicker. A level with no data reports 0.
     */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
