/*
 * Builds the style objects for the PictureSelector picker and cropper from app colors and
 * drawables, giving both a white bar with black text. Colors are resolved through ContextCompat
 * against the given context, and each call returns a new style object.
 */
package com.talvovel.meeting.utils;

import android.content.Context;

import androidx.core.content.ContextCompat;

import com.talvovel.meeting.R;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

public final class PictureSelectorProvider {

    /**
     * The orange arrow, dot and number drawables go with the picture_color_fa632d accent, which
     * marks the enabled preview and complete texts.
     */
    public PictureParameterStyle providePictureParameterStyle(Context context) {
        PictureParameterStyle parameterStyle = new PictureParameterStyle();
        // true switches the status bar icons to dark so that they stay visible on the white status
        // bar set below.
        parameterStyle.isChangeStatusBarFontColor = true;
        // Both number styles are off, so selection is shown with the checkbox selector instead of
        // numbered badges.
        parameterStyle.isOpenCompletedNumStyle = false;
        parameterStyle.isOpenCheckNumStyle = false;
        parameterStyle.pictureStatusBarColor = ContextCompat.getColor(context, R.color.white);
        parameterStyle.pictureTitleBarBackgroundColor = ContextCompat.getColor(context, R.color.white);
        parameterStyle.pictureTitleUpResId = R.drawable.ic_orange_arrow_up;
        parameterStyle.pictureTitleDownResId = R.drawable.ic_orange_arrow_down;
        parameterStyle.pictureFolderCheckedDotStyle = R.drawable.picture_orange_oval;
        parameterStyle.pictureLeftBackIcon = R.drawable.icon_back;
        parameterStyle.pictureTitleTextColor = ContextCompat.getColor(context, R.color.black);
        // The right-hand title text is black, like the title, on the white title bar.
        parameterStyle.pictureRightDefaultTextColor = ContextCompat.getColor(context, R.color.black);
        parameterStyle.pictureCheckedStyle = R.drawable.picture_checkbox_selector;
        parameterStyle.pictureBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_fa);
        parameterStyle.pictureCheckNumBgStyle = R.drawable.picture_num_oval;
        // Preview and complete texts share one color while enabled and picture_color_9b while
        // disabled, so both actions change look together.
        parameterStyle.picturePreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        parameterStyle.pictureUnPreviewTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        parameterStyle.pictureCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_fa632d);
        parameterStyle.pictureUnCompleteTextColor = ContextCompat.getColor(context, R.color.picture_color_9b);
        parameterStyle.picturePreviewBottomBgColor = ContextCompat.getColor(context, R.color.picture_color_white);
        return parameterStyle;
    }

    public PictureCropParameterStyle provideCropParameterStyle(Context context) {
        // Passes white, white, black and true, giving the crop screen the same white bars, black
        // text and dark status-bar icons as the picker.
        return new PictureCropParameterStyle(ContextCompat.getColor(context, R.color.white),
                ContextCompat.getColor(context, R.color.white), ContextCompat.getColor(context, R.color.black),
                true);
    }

}
