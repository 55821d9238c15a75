package com.talvovel.meeting.utils.glide;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.talvovel.meeting.R;
import com.talvovel.meeting.configs.DynamicUrls;

/**
 * Image loading through Glide.
 */
public class GlideUtils {
    /** The image prefix that relative image paths are joined to; the same as DynamicUrls'. */
    public static String IMG_PREFIX = DynamicUrls.IMG_PREFIX;

    private GlideUtils() {
    }

    /**
     * Glide.with(view) ties the request to the lifecycle of the view's host. A later load into the
     * same view replaces this one.
     */
    public static void load(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void load(int drawableRes, ImageView imageView) {
        Glide.with(imageView).load(drawableRes).into(imageView);
    }

    /** A user's head picture, with the default head while it loads or when it is missing. */
    public static void loadUserHead(String url, ImageView imageView) {
        // The head picture is the same drawable for loading and for failure, so a missing or
        // broken address never leaves the view blank.
        Glide.with(imageView).load(url)
                .placeholder(R.drawable.icon_default_head)
                .error(R.drawable.icon_default_head)
                .into(imageView);
    }
}
