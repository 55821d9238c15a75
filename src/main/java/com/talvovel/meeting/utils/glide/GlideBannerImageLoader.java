package com.talvovel.meeting.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.youth.banner.loader.ImageLoader;

/**
 * Loads banner pages with Glide. An item that provides its own image address is joined to the
 * image prefix; any other item is taken as the address itself.
 */
public class GlideBannerImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A null path becomes the text "null". A provider's address is IMG_PREFIX + provideLogo().
        String url = path instanceof ImageUrlProvider
                ? GlideUtils.IMG_PREFIX + ((ImageUrlProvider) path).provideLogo()
                : String.valueOf(path);
        // Crops the image to fill the banner page.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideUtils.load(url, imageView);
    }
}
