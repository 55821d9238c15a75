/*
 * Builds its children in code: a back label on the left, a one-line title centred on the whole
 * bar, a row of actions on the right, and a one-pixel divider at the bottom that stays hidden
 * until setDividerVisible(true). addAction appends a text or image view for each action in call
 * order and returns it, so callers can change it later.
 */
package com.talvovel.meeting.widget.titlebar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovel.meeting.R;

/**
 * The screens' title bar: a back button on the left, the title in the middle, actions on the
 * right and a divider along the bottom that is shown on request.
 */
public class TitleBar extends FrameLayout {
    private final TextView leftView;
    private final TextView titleView;
    private final LinearLayout actionsLayout;
    private final View dividerView;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // 48 dp, used both as the bar's minimum height and as each child's height.
        int barHeight = dp(48);
        setMinimumHeight(barHeight);

        leftView = new TextView(context);
        leftView.setText("返回");
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(dp(16), 0, dp(16), 0);
        leftView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_back, 0, 0, 0);
        leftView.setTextColor(Color.DKGRAY);
        // No click listener is set here; the back label does nothing until setLeftClickListener is
        // called.
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleView.setSingleLine();
        titleView.setGravity(Gravity.CENTER);
        // Centred on the whole frame, not between the side views, so it stays in the middle
        // whatever their widths.
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        actionsLayout = new LinearLayout(context);
        addView(actionsLayout, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));

        dividerView = new View(context);
        dividerView.setBackgroundResource(R.color.color_line);
        dividerView.setVisibility(GONE);
        // One pixel high at any density, unlike the dp sizes above.
        addView(dividerView, new LayoutParams(LayoutParams.MATCH_PARENT, 1, Gravity.BOTTOM));
    }

    private int dp(int value) {
        // Rounds to the nearest pixel: 12 dp at density 2.625 is 31.5, plus 0.5, which truncates
        // to 32.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setLeftClickListener(OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    public void setDividerVisible(boolean visible) {
        dividerView.setVisibility(visible ? VISIBLE : GONE);
    }

    public View addAction(Action action) {
        View view;
        if (action instanceof ImageAction) {
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(((ImageAction) action).drawableRes);
            imageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            view = imageView;
        } else {
            // Any action that is not an ImageAction is cast to TextAction, so an Action must
            // extend one of the two classes or this cast throws.
            TextView textView = new TextView(getContext());
            textView.setText(((TextAction) action).text);
            textView.setTextColor(getResources().getColor(R.color.color_shallow_blue));
            textView.setGravity(Gravity.CENTER);
            view = textView;
        }
        view.setPadding(dp(12), 0, dp(12), 0);
        // The click passes the action's own view to performAction.
        view.setOnClickListener(action::performAction);
        // Full height of the action row, so the touch area spans the bar.
        actionsLayout.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        return view;
    }

    /** A button on the right of the bar. */
    public interface Action {
        void performAction(View view);
    }

    public abstract static class TextAction implements Action {
        private final String text;

        public TextAction(String text) {
            this.text = text;
        }
    }

    public abstract static class ImageAction implements Action {
        private final int drawableRes;

        public ImageAction(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }
}
