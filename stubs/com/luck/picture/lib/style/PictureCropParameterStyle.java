/*
 * Stand-in for PictureSelector 2.x's PictureCropParameterStyle, which no registry serves here:
 * the crop screen's colours. The crop here has no screen, so they are only kept.
 */
package com.luck.picture.lib.style;

public class PictureCropParameterStyle {
    public int cropStatusBarColorPrimaryDark;
    public int cropTitleBarBackgroundColor;
    public int cropTitleColor;
    public boolean isChangeStatusBarFontColor;

    public PictureCropParameterStyle(int cropStatusBarColorPrimaryDark, int cropTitleBarBackgroundColor,
                                     int cropTitleColor, boolean isChangeStatusBarFontColor) {
        this.cropStatusBarColorPrimaryDark = cropStatusBarColorPrimaryDark;
        this.cropTitleBarBackgroundColor = cropTitleBarBackgroundColor;
        this.cropTitleColor = cropTitleColor;
        this.isChangeStatusBarFontColor = isChangeStatusBarFontColor;
    }
}
