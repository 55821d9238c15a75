/*
 * Stand-in for PictureSelector 2.x's ImageEngine, which no registry serves here: how the picker
 * draws an image.
 */
package com.luck.picture.lib.engine;

import android.content.Context;
import android.widget.ImageView;

public interface ImageEngine {
    void loadImage(Context context, String url, ImageView imageView);
}
