/*
 * Stand-in for PictureSelector 2.x's PictureMimeType, which no registry serves here.
 */
package com.luck.picture.lib.config;

public final class PictureMimeType {
    public static int ofImage() {
        return 1;
    }

    /** The host picker's MIME filter for a gallery type. */
    public static String toMimeFilter(int chooseMode) {
        return chooseMode == ofImage() ? "image/*" : "*/*";
    }
}
