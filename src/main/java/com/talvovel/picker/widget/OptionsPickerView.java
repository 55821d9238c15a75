/*
 * Holds up to three option lists as a tree: options2.get(i) holds the children of first-level
 * option i, and options3.get(i).get(j) those of second-level option j under i. link refills the
 * second and third pickers from the chosen parents on every setPicker, setSelectOptions and change
 * in the first two columns. A column with no list is hidden, and one with an empty list keeps its
 * space but shows nothing; either way its value is 0.
 */
package com.talvovel.picker.widget;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.talvovel.picker.widget.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

/**
 * A bottom dialog with one to three linked option columns: the second column lists the children
 * of the first column's choice, the third those of the second's. Confirming hands the chosen
 * indexes to the listener.
 */
public class OptionsPickerView<T> extends Dialog {
    private final OptionsPickerBuilder builder;
    /**
     * Always three pickers, whatever the depth; unused ones are hidden but still report a value.
     */
    private final NumberPicker[] columns = new NumberPicker[3];
    private List<T> options1 = Collections.emptyList();
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.builder = builder;
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(getContext());
        int padding = (int) (12 * getContext().getResources().getDisplayMetrics().density);
        header.setPadding(padding, padding, padding, padding);
        TextView cancel = headerText("取消", builder.cancelColor);
        cancel.setOnClickListener(v -> dismiss());
        TextView title = headerText(builder.titleText, Color.BLACK);
        title.setGravity(Gravity.CENTER);
        TextView submit = headerText("确定", builder.submitColor);
        submit.setOnClickListener(v -> {
            // The dialog closes before the listener runs, and the listener receives all three
            // values, including 0 for hidden columns.
            dismiss();
            builder.listener.onOptionsSelect(columns[0].getValue(), columns[1].getValue(), columns[2].getValue(), v);
        });
        header.addView(cancel);
        header.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        header.addView(submit);
        root.addView(header);
        View divider = new View(getContext());
        divider.setBackgroundColor(builder.dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(getContext());
        for (int i = 0; i < columns.length; i++) {
            columns[i] = new NumberPicker(getContext());
            columns[i].setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
            columns[i].setWrapSelectorWheel(false);
            wheels.addView(columns[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        // A new first choice resets both later columns to their first item; a new second choice
        // keeps the first and resets the third. The third column needs no listener, as nothing
        // depends on it.
        columns[0].setOnValueChangedListener((picker, oldVal, newVal) -> link(newVal, 0, 0));
        columns[1].setOnValueChangedListener((picker, oldVal, newVal) -> link(columns[0].getValue(), newVal, 0));
        root.addView(wheels);
        setContentView(root);

        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    private TextView headerText(String text, int color) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(builder.contentTextSize);
        return view;
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        // A null first list becomes an empty one, so the first column shows as empty rather than
        // hidden.
        this.options1 = options1 == null ? Collections.<T>emptyList() : options1;
        this.options2 = options2;
        this.options3 = options3;
        fill(columns[0], this.options1, builder.option1);
        // Starts from the builder's preset indexes; fill clamps each into its list.
        link(builder.option1, builder.option2, builder.option3);
    }

    public void setSelectOptions(int option1, int option2, int option3) {
        builder.setSelectOptions(option1, option2, option3);
        fill(columns[0], options1, option1);
        // Passes the first column's clamped value, so an option1 past the end links the children
        // of the last first-level item.
        link(columns[0].getValue(), option2, option3);
    }

    /** The values shown in a column, 0 to 2. */
    public String[] getDisplayedValues(int column) {
        return columns[column].getDisplayedValues();
    }

    /** Shows the children of the chosen first and second options in the later columns. */
    private void link(int option1, int option2, int option3) {
        // Example: with options2 = [[a1, a2], [b1]] and first choice 1, level2 is [b1]; a first
        // index past options2's end gives null and hides the column.
        List<T> level2 = options2 == null || option1 >= options2.size() ? null : options2.get(option1);
        fill(columns[1], level2, option2);
        List<List<T>> level3Groups = options3 == null || option1 >= options3.size() ? null : options3.get(option1);
        // Reads the second column after fill has clamped it, so the third list matches the shown
        // second item rather than the requested index.
        List<T> level3 = level3Groups == null || columns[1].getValue() >= level3Groups.size()
                ? null : level3Groups.get(columns[1].getValue());
        fill(columns[2], level3, option3);
    }

    private void fill(NumberPicker column, List<T> items, int selected) {
        // Cleared first because NumberPicker indexes its displayed array by value while the range
        // changes, so an old, shorter array must not be in place when the maximum grows.
        column.setDisplayedValues(null);
        if (items == null || items.isEmpty()) {
            column.setMinValue(0);
            column.setMaxValue(0);
            column.setValue(0);
            // A null list hides the column and frees its space; an empty list keeps the space so
            // the other columns stay put.
            column.setVisibility(items == null ? View.GONE : View.INVISIBLE);
            return;
        }
        String[] values = new String[items.size()];
        for (int i = 0; i < values.length; i++) {
            values[i] = String.valueOf(items.get(i));
        }
        column.setMinValue(0);
        column.setMaxValue(values.length - 1);
        column.setDisplayedValues(values);
        // Clamps the selection: with three items, 5 selects index 2 and -1 selects 0.
        column.setValue(Math.max(0, Math.min(selected, values.length - 1)));
        column.setVisibility(View.VISIBLE);
    }
}
