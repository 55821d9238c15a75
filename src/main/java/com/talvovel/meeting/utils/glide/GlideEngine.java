/*
 * Passes the picture selector's image loads to Glide via GlideUtils.load from one shared engine;
 * the context argument goes unused, as Glide binds to the target view.
 */
package com.talvovel.meeting.utils.glide;

import android.content.Context;
import android.widget.ImageView;

import com.luck.picture.lib.engine.ImageEngine;

/**
 * The image engine the picture selector draws its images with: Glide.
 */
public class GlideEngine implements ImageEngine {
    private static GlideEngine instance;

    private GlideEngine() {
    }

    public static GlideEngine createGlideEngine() {
        if (instance == null) {
            synchronized (GlideEngine.class) {
                // Rechecked under the lock, so callers racing past the first check still build
                // only one engine.
                if (instance == null) {
                    instance = new GlideEngine();
                }
            }
        }
        return instance;
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        GlideUtils.load(url, imageView);
    }
}
