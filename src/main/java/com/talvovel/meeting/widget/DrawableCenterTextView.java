/*
 * Centers the text and its compound drawables as one block inside the view by rewriting all four
 * paddings on every layout pass. The block's width is the text width plus any left and right
 * drawables and their gaps. Its height is the text lines plus any top and bottom drawables and
 * their gaps. Half of the space left over goes on each side.
 */
package com.talvovel.meeting.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        //拿到四个方向的Drawable
        Drawable[] drawables = getCompoundDrawables();
        Drawable drawableLeft = drawables[0];
        Drawable drawableTop = drawables[1];
        Drawable drawableRight = drawables[2];
        Drawable drawableBottom = drawables[3];

        String desiredString = getText().toString();
        // The whole string is measured as one run, so wrapped text is sized by its unwrapped
        // width.
        float textLength = getPaint().measureText(desiredString, 0, desiredString.length());
        // The text height is taken as line height times line count.
        double textHeight = getLineHeight() * getLineCount();

        float drawableWidth = 0, drawablesCompoundWidth = 0;    //测量控件的总宽度
        float drawableHeight = 0, drawablesCompoundHeight = 0;  //测量控件的总高度
        if (drawableLeft != null) {
            drawableWidth += drawableLeft.getIntrinsicWidth();
            // Each drawable present on a side adds one compound-drawable gap, so a missing
            // drawable adds neither its size nor a gap.
            drawablesCompoundWidth += getCompoundDrawablePadding();
        }
        if (drawableRight != null) {
            drawableWidth += drawableRight.getIntrinsicWidth();
            drawablesCompoundWidth += getCompoundDrawablePadding();
        }
        drawablesCompoundWidth += drawableWidth + textLength;
        // The cast applies before the division, so the halving is integer division. For example, a
        // 300 px view with a 24 px left drawable, an 8 px gap and 100 px of text gives 132, and
        // (300 - 132) / 2 = 84 px on each side.
        int paddingHorizontal = (int) (getWidth() - drawablesCompoundWidth) / 2;

        if (drawableTop != null) {
            drawableHeight += drawableTop.getIntrinsicHeight();
            drawablesCompoundHeight += getCompoundDrawablePadding();
        }
        if (drawableBottom != null) {
            drawableHeight += drawableBottom.getIntrinsicHeight();
            drawablesCompoundHeight += getCompoundDrawablePadding();
        }
        drawablesCompoundHeight += (drawableHeight + textHeight);
        int paddingVertical = (int) (getHeight() - drawablesCompoundHeight) / 2;
        setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
    }
}
