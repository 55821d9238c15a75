/*
 * Keeps one selected index among its child views and sends every child click through
 * setCurrentItem. setCurrentItem asks the interceptor first. If the interceptor declines, the
 * index and each child's selected flag move to the clicked position. The listener is told in both
 * cases, with the previous index and the clicked position.
 */
package com.talvovel.bottombar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * A row of BottomBarItem tabs with one selected. A click or setCurrentItem tells the listener;
 * the selection moves unless the interceptor keeps it where it is.
 */
public class BottomBarLayout extends LinearLayout {
    private OnItemSelectedListener onItemSelectedListener;
    private BottomClickInterceptor bottomClickInterceptor;
    /**
     * -1 means no tab has been selected yet, so the first listener call reports a previous
     * position of -1.
     */
    private int currentItem = -1;

    public BottomBarLayout(Context context) {
        this(context, null);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            // Click handlers are attached once, after inflation, so children added later are not
            // wired to setCurrentItem.
            getChildAt(i).setOnClickListener(v -> setCurrentItem(position));
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setBottomClickInterceptor(BottomClickInterceptor interceptor) {
        bottomClickInterceptor = interceptor;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public BottomBarItem getBottomItem(int position) {
        // Every child must be a BottomBarItem, or this cast throws.
        return (BottomBarItem) getChildAt(position);
    }

    public void setCurrentItem(int position) {
        int previous = currentItem;
        boolean intercepted = bottomClickInterceptor != null && bottomClickInterceptor.interceptorCondition(position);
        if (!intercepted) {
            currentItem = position;
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                child.setSelected(i == position);
            }
        }
        // This runs even when the click was intercepted; getCurrentItem then still returns the
        // previous index, not position.
        if (onItemSelectedListener != null) {
            onItemSelectedListener.onItemSelected(getBottomItem(position), previous, position);
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }
}
