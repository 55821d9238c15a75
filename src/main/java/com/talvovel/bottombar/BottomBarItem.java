package com.talvovel.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tab of a BottomBarLayout: its icon above its text, drawn in the selected state when it is
 * the current tab.
 */
public class BottomBarItem extends AppCompatTextView {
    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Centres the text and its compound drawable within the tab.
        setGravity(Gravity.CENTER);
    }
}
