package com.talvovel.meeting.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

public class CountDown extends CountDownTimer {

    private TextView textView;
    private String tickText, finishText;

    /**
     * @param millisInFuture    The number of millis in the future from the call
     *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
     *                          is called.
     * @param countDownInterval The interval along the way to receive
     *                          {@link #onTick(long)} callbacks.
     */
    public CountDown(long millisInFuture,
                     long countDownInterval,
                     TextView textView,
                     String tickText,
                     String finishText) {

        super(millisInFuture, countDownInterval);
        this.textView = textView;
        this.tickText = tickText;
        this.finishText = finishText;
    }

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    @Override
    public void onTick(long millisUntilFinished) {
        textView.setText(String.valueOf(millisUntilFinished / 1000) + tickText);
        textView.setEnabled(false);
    }

    /**
     * Callback fired when the time is up.
     */
    @Override
    public void onFinish() {
        textView.setEnabled(true);
        textView.setText(finishText);
    }
}
