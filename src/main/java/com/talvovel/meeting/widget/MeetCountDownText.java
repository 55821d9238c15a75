package com.talvovel.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.talvovel.meeting.utils.DateUtils;
import com.talvovel.meeting.utils.RxTimer;
import com.talvovel.meeting.utils.TimeUtils;

/**
 * 倒计时 TextView
 */
public class MeetCountDownText extends AppCompatTextView {

    private RxTimer rxTimer;
    private long minutes = 0L;

    public MeetCountDownText(Context context) {
        super(context);
    }

    public MeetCountDownText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MeetCountDownText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setAndStart(long endTime) {
        if (TimeUtils.isTimeMoreThanNow(endTime)) {
            // The remaining time is taken in whole minutes, since the timer below ticks every
            // 60000 ms.
            minutes = DateUtils.getTimeSpanByNow(endTime, 60000);
            if (rxTimer == null) rxTimer = new RxTimer();
            rxTimer.interval(0L, 60000L, tick -> {
                // The first tick fires at once with no delay and shows the whole span; each tick
                // then takes off one minute for the next.
                if (minutes <= 0) {
                    // Reaching zero stops the timer and shows that the meeting has started.
                    cancelCount();
                    this.setText("已开始");
                } else {
                    setFormatText();
                }
                minutes--;
            });
        } else {
            // An end time that is not in the future shows this fixed text and starts no timer.
            this.setText("已开始");
        }
    }

    private void setFormatText() {
        this.setText(TimeUtils.getMinute(minutes));
    }

    public void cancelCount() {
        if (rxTimer != null) rxTimer.cancel();
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelCount();
        super.onDetachedFromWindow();
    }
}
