package com.talvovel.meeting.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.scwang.smartrefresh.layout.internal.ProgressDrawable;

/**
 * Every constructor fills the image with a SmartRefreshLayout ProgressDrawable and starts it, so
 * the view spins as soon as it is built.
 */
public class ProgressLoadingImageView extends AppCompatImageView {

    public ProgressLoadingImageView(Context context) {
        super(context);
        setImage();
    }

    public ProgressLoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImage();
    }

    public ProgressLoadingImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setImage();
    }

    /**
     * Each call builds and starts a new drawable that replaces the previous one.
     */
    public void setImage() {
        ProgressDrawable drawable = new ProgressDrawable();
        drawable.setColor(0xff666666);
        this.setImageDrawable(drawable);
        // start runs after the drawable is attached, so the spinning begins immediately.
        drawable.start();
    }
}
