/*
 * Stand-in for Banner 1.4's ImageLoader (com.youth.banner.loader), which no registry serves
 * here: shows one page's image in the ImageView the banner gives it.
 */
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        return new ImageView(context);
    }
}
