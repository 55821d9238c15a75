/*
 * Counts down once per second to an end time, showing the remaining seconds through
 * TimeUtils.getSecond. When the count reaches zero it calls the given listener and cancels the
 * timer. If the end time is not in the future, the listener is called at once and no timer starts.
 * The RxTimer is created on first use and kept for later calls.
 */
package com.talvovel.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvovel.meeting.utils.DateUtils;
import com.talvovel.meeting.utils.RxTimer;
import com.talvovel.meeting.utils.TimeUtils;

public class OrderCountDownText extends AppCompatTextView {

    private RxTimer rxTimer;
    private int seconds = 0;

    public OrderCountDownText(Context context) {
        super(context);
    }

    public OrderCountDownText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderCountDownText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void start(long endTime, ICountDown countDownListener) {
        if (TimeUtils.isTimeMoreThanNow(endTime)) {
            // The remaining time is taken from DateUtils with 1000 as its unit. The cast to int
            // limits the span to int range.
            seconds = (int) DateUtils.getTimeSpanByNow(endTime, 1000);
            if (rxTimer == null) {
                rxTimer = new RxTimer();
            }
            rxTimer.interval(0L, 1000L, tick -> {
                // The first tick runs at once and shows the computed span; each tick then takes
                // off one second for the next.
                if (seconds <= 0) {
                    // The listener runs before the timer is cancelled. With a span of 3, the ticks
                    // show 3, 2 and 1, and the fourth tick calls the listener.
                    countDownListener.onCountDown();
                    cancelCount();
                } else {
                    setFormatText();
                }
                seconds -= 1;
            });
        } else {
            // In this branch no text is set, so the view keeps whatever it showed before.
            countDownListener.onCountDown();
        }
    }

    private void setFormatText() {
        this.setText(TimeUtils.getSecond(seconds));
    }

    public void cancelCount() {
        if (rxTimer != null) rxTimer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCount();
        super.onDetachedFromWindow();
    }

    /**
     * This is called once the countdown ends, or straight away when the end time has already
     * passed.
     */
    public interface ICountDown {
        void onCountDown();
    }

}
