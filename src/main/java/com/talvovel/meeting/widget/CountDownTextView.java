/*
 * Shows a countdown on a text view by handing the view itself, the tick text and the finish text
 * to a CountDown that it builds in startCount. Duration and interval default to 120000 ms and 1000
 * ms and can be changed through the setters. Whatever values are set when startCount runs are the
 * ones used. cancelCount, and detaching from the window, stop the current CountDown.
 */
package com.talvovel.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvovel.meeting.utils.CountDown;

/**
 * 倒计时 TextView
 */
public class CountDownTextView extends AppCompatTextView {

    /**
     * 120000 ms is a two-minute countdown, stepped once every 1000 ms.
     */
    private long millisInFuture = 120000L;
    private long countDownInterval = 1000L;

    /**
     * 倒计时进行中显示的文字
     */
    private String mTickText = "s后重新获取";
    private String mFinishText = "重新获取";

    /**
     * Stays null until the first startCount, so cancelCount must check it before cancelling.
     */
    private CountDown mTimeCount;

    public CountDownTextView(Context context) {
        super(context);
    }

    public CountDownTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CountDownTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Changes here and in the other setters do not affect a running countdown; they only reach the
     * next CountDown built by startCount.
     */
    public void setMillisInFuture(long millisInFuture) {
        this.millisInFuture = millisInFuture;
    }

    public void setCountDownInterval(long countDownInterval) {
        this.countDownInterval = countDownInterval;
    }

    public void setOnTickText(String text) {
        this.mTickText = text;
    }

    public void setOnFinishText(String text) {
        this.mFinishText = text;
    }

    /**
     * 开始倒计时
     */
    public void startCount() {
        // Each start builds a new CountDown from the current settings; an earlier one is cancelled
        // first, so only the newest writes the text.
        cancelCount();
        mTimeCount = new CountDown(millisInFuture, countDownInterval, this, mTickText, mFinishText);
        mTimeCount.start();
    }

    public void cancelCount() {
        if (mTimeCount != null) mTimeCount.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stopping the timer here keeps it from updating a view that is no longer shown.
        cancelCount();
        super.onDetachedFromWindow();
    }
}
