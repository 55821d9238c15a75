/*
 * Collects the picker's texts, colours, text size and preset indexes in public fields that
 * OptionsPickerView reads directly, with setters that return the builder for chaining. build hands
 * the builder itself to a new view.
 */
package com.talvovel.picker.widget.builder;

import android.content.Context;
import android.graphics.Color;

import com.talvovel.picker.widget.OptionsPickerView;
import com.talvovel.picker.widget.listener.OnOptionsSelectListener;

/**
 * Sets up an OptionsPickerView.
 */
public class OptionsPickerBuilder {
    public final Context context;
    public final OnOptionsSelectListener listener;
    public String titleText = "";
    public int dividerColor = Color.LTGRAY;
    public int submitColor = Color.BLUE;
    public int cancelColor = Color.BLUE;
    public int textColorCenter = Color.BLACK;
    /**
     * In sp, applied to the header texts.
     */
    public int contentTextSize = 16;
    /**
     * Preset indexes, 0 by default, which fill clamps into each list's range. The view keeps this
     * builder and writes back into these fields on setSelectOptions.
     */
    public int option1;
    public int option2;
    public int option3;

    public OptionsPickerBuilder(Context context, OnOptionsSelectListener listener) {
        this.context = context;
        this.listener = listener;
    }

    public OptionsPickerBuilder setTitleText(String titleText) {
        this.titleText = titleText;
        return this;
    }

    public OptionsPickerBuilder setDividerColor(int dividerColor) {
        this.dividerColor = dividerColor;
        return this;
    }

    public OptionsPickerBuilder setSubmitColor(int submitColor) {
        this.submitColor = submitColor;
        return this;
    }

    public OptionsPickerBuilder setCancelColor(int cancelColor) {
        this.cancelColor = cancelColor;
        return this;
    }

    public OptionsPickerBuilder setTextColorCenter(int textColorCenter) {
        this.textColorCenter = textColorCenter;
        return this;
    }

    public OptionsPickerBuilder setContentTextSize(int contentTextSize) {
        this.contentTextSize = contentTextSize;
        return this;
    }

    public OptionsPickerBuilder setSelectOptions(int option1, int option2, int option3) {
        this.option1 = option1;
        this.option2 = option2;
        this.option3 = option3;
        return this;
    }

    /**
     * The element type is picked at the call site, for example builder.<String>build() or by
     * assignment to an OptionsPickerView of String.
     */
    public <T> OptionsPickerView<T> build() {
        return new OptionsPickerView<>(this);
    }
}
