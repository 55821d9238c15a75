package com.talvovel.bottombar;

/**
 * Decides whether a tab's click is handled without moving the selection to it.
 */
public interface BottomClickInterceptor {
    /** True keeps the current tab selected; the item listener still hears of the click. */
    boolean interceptorCondition(int clickCurrentPosition);
}
