/*
 * Provides a dialog whose window is pinned to the bottom of the screen, full width and as tall as
 * its content. Its builder turns a list of strings into rows of a vertical layout and reports taps
 * with the row's index and text. Content set by layout resource or by view goes through the same
 * path, which applies the window settings.
 */
package com.talvovel.meeting.dialog.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talvovel.meeting.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A dialog that sits along the bottom of the screen, full width. BottomListSheetBuilder makes one
 * that lists choices.
 */
public class BottomSheet extends Dialog {
    private View contentView;

    public BottomSheet(Context context) {
        super(context);
        // A window feature must be requested before any content is added, so it is done here,
        // ahead of every setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void setContentView(int layoutResID) {
        // Inflating with no parent and delegating to the view overload keeps the bottom-gravity,
        // white-background and sizing steps in one place.
        setContentView(LayoutInflater.from(getContext()).inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        super.setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public View getContentView() {
        return contentView;
    }

    public static class BottomListSheetBuilder {
        private final Context context;
        private final List<String> items = new ArrayList<>();
        private boolean isCenter;
        private OnSheetItemClickListener listener;

        public BottomListSheetBuilder(Context context) {
            this.context = context;
        }

        public BottomListSheetBuilder addItem(String item) {
            items.add(item);
            return this;
        }

        public BottomListSheetBuilder setIsCenter(boolean isCenter) {
            this.isCenter = isCenter;
            return this;
        }

        public BottomListSheetBuilder setOnSheetItemClickListener(OnSheetItemClickListener listener) {
            this.listener = listener;
            return this;
        }

        public BottomSheet build() {
            BottomSheet sheet = new BottomSheet(context);
            LinearLayout list = new LinearLayout(context);
            list.setOrientation(LinearLayout.VERTICAL);
            // Row height is 50 dp in pixels: at density 3 that is 150 px, and the side padding
            // below is a third of it, 50 px.
            int height = (int) (50 * context.getResources().getDisplayMetrics().density);
            for (int i = 0; i < items.size(); i++) {
                final int position = i;
                final String item = items.get(i);
                TextView itemView = new TextView(context);
                itemView.setText(item);
                itemView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                itemView.setTextColor(Color.BLACK);
                itemView.setGravity(isCenter ? Gravity.CENTER : Gravity.CENTER_VERTICAL | Gravity.START);
                itemView.setPadding(height / 3, 0, height / 3, 0);
                // The lambda reads the builder's listener field when a row is tapped, not when the
                // sheet is built, so a listener set after build still receives taps. A tap does
                // not dismiss the sheet; the listener receives the sheet so it can close it.
                itemView.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onClick(sheet, v, position, item);
                    }
                });
                list.addView(itemView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
                View divider = new View(context);
                divider.setBackgroundResource(R.color.color_line);
                // A 1 px divider follows every row, the last one included.
                list.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
            }
            sheet.setContentView(list);
            return sheet;
        }

        public interface OnSheetItemClickListener {
            void onClick(BottomSheet dialog, View itemView, int position, String tag);
        }
    }
}
