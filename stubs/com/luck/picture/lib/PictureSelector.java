/*
 * Stand-in for PictureSelector 2.x (com.luck.picture.lib), which no registry serves here. The
 * gallery is the Android host's own picker (ACTION_GET_CONTENT); the picked image comes back to
 * the activity's onActivityResult, and obtainMultipleResult turns it into LocalMedia, cropped
 * to the asked aspect ratio and compressed into the app's cache when the selection asked for it.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.style.PictureCropParameterStyle;
import com.luck.picture.lib.style.PictureParameterStyle;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.List;

public final class PictureSelector {
    /** The selection the last picker was opened with; its result is read with these options. */
    private static PictureSelectionModel lastSelection;

    private final Activity activity;

    private PictureSelector(Activity activity) {
        this.activity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public PictureSelectionModel openGallery(int chooseMode) {
        return new PictureSelectionModel(activity, chooseMode);
    }

    /** The picked image, or an empty list when nothing was picked or it can't be read. */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        // Unlike the library, which reads the chosen media from the result intent's extras, this
        // stub decodes the returned URI itself on the calling thread, using the options of the
        // last forResult call, and gives at most one item.
        if (data == null || data.getData() == null || lastSelection == null) {
            return Collections.emptyList();
        }
        try {
            return Collections.singletonList(lastSelection.process(data.getData()));
        } catch (IOException e) {
            return Collections.emptyList();
        }
    }

    public static final class PictureSelectionModel {
        private final Context context;
        private final Activity activity;
        private final int chooseMode;
        private String cropFileName = "crop.png";
        private boolean enableCrop;
        private boolean compress;
        private int compressQuality = 80;
        private int aspectRatioX;
        private int aspectRatioY;

        PictureSelectionModel(Activity activity, int chooseMode) {
            this.activity = activity;
            this.context = activity.getApplicationContext();
            this.chooseMode = chooseMode;
        }

        /**
         * This setter is ignored by the stub, as are the other setters that only return this
         * (styles, span count, selection mode, camera, preview, crop frame and grid options,
         * synOrAsy, cut-out quality and minimum compress size), whereas the library applies them.
         */
        public PictureSelectionModel imageEngine(ImageEngine engine) {
            return this;
        }

        public PictureSelectionModel setPictureStyle(PictureParameterStyle style) {
            return this;
        }

        public PictureSelectionModel setPictureCropStyle(PictureCropParameterStyle style) {
            return this;
        }

        public PictureSelectionModel imageSpanCount(int count) {
            return this;
        }

        public PictureSelectionModel renameCropFileName(String name) {
            cropFileName = name;
            return this;
        }

        public PictureSelectionModel selectionMode(int mode) {
            return this;
        }

        public PictureSelectionModel isSingleDirectReturn(boolean value) {
            return this;
        }

        public PictureSelectionModel previewImage(boolean value) {
            return this;
        }

        public PictureSelectionModel isCamera(boolean value) {
            return this;
        }

        public PictureSelectionModel enableCrop(boolean value) {
            enableCrop = value;
            return this;
        }

        public PictureSelectionModel compress(boolean value) {
            compress = value;
            return this;
        }

        public PictureSelectionModel compressQuality(int quality) {
            compressQuality = quality;
            return this;
        }

        public PictureSelectionModel synOrAsy(boolean value) {
            return this;
        }

        public PictureSelectionModel withAspectRatio(int x, int y) {
            aspectRatioX = x;
            aspectRatioY = y;
            return this;
        }

        public PictureSelectionModel freeStyleCropEnabled(boolean value) {
            return this;
        }

        public PictureSelectionModel circleDimmedLayer(boolean value) {
            return this;
        }

        public PictureSelectionModel showCropFrame(boolean value) {
            return this;
        }

        public PictureSelectionModel showCropGrid(boolean value) {
            return this;
        }

        public PictureSelectionModel isDragFrame(boolean value) {
            return this;
        }

        public PictureSelectionModel cutOutQuality(int quality) {
            return this;
        }

        public PictureSelectionModel minimumCompressSize(int kb) {
            return this;
        }

        public void forResult(int requestCode) {
            lastSelection = this;
            // The library opens its own gallery activity, but the stub hands the choice to the
            // host's picker, so no camera entry or multi-select is offered.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType(PictureMimeType.toMimeFilter(chooseMode));
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            activity.startActivityForResult(intent, requestCode);
        }

        LocalMedia process(Uri uri) throws IOException {
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            }
            if (bitmap == null) {
                throw new IOException("not an image: " + uri);
            }
            String cutPath = null;
            // The stub crops with no crop screen: it cuts out the centred part of the given ratio,
            // and a ratio with a zero side skips cropping.
            if (enableCrop && aspectRatioX > 0 && aspectRatioY > 0) {
                bitmap = crop(bitmap, aspectRatioX, aspectRatioY);
                cutPath = write(bitmap, cropFileName, Bitmap.CompressFormat.PNG, 100);
            }
            // Because minimumCompressSize is ignored, every picked image is compressed when
            // compress is on, whatever its size.
            String compressPath = compress
                    ? write(bitmap, "compress_" + System.currentTimeMillis() + ".jpg", Bitmap.CompressFormat.JPEG, compressQuality)
                    : null;
            return new LocalMedia(uri.toString(), cutPath, compressPath);
        }

        /** The largest centred part of the bitmap with the aspect ratio x:y. */
        private static Bitmap crop(Bitmap source, int x, int y) {
            int width = source.getWidth();
            int height = width * y / x;
            if (height > source.getHeight()) {
                height = source.getHeight();
                width = height * x / y;
            }
            return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2,
                    width, height);
        }

        private String write(Bitmap bitmap, String name, Bitmap.CompressFormat format, int quality) throws IOException {
            File file = new File(context.getCacheDir(), name);
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(format, quality, out);
            }
            return file.getAbsolutePath();
        }
    }
}
