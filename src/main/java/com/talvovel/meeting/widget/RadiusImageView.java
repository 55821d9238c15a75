/*
 * Clips its image to a rectangle with rounded corners through the view outline, cropping the
 * drawable to fill the view.
 */
package com.talvovel.meeting.widget;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view with rounded corners.
 */
public class RadiusImageView extends AppCompatImageView {
    public RadiusImageView(Context context) {
        this(context, null);
    }

    public RadiusImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RadiusImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A fixed 6 dp radius in pixels, taken once here: at density 3 it is 18 px, at 1.5 it is 9
        // px.
        final float radius = 6 * getResources().getDisplayMetrics().density;
        // Set after super, so it overrides any scaleType from layout XML.
        setScaleType(ScaleType.CENTER_CROP);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
