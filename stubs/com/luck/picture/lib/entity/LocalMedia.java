/*
 * Stand-in for PictureSelector 2.x's LocalMedia, which no registry serves here: one picked
 * image, with the paths of its original, its crop and its compressed copy.
 */
package com.luck.picture.lib.entity;

public class LocalMedia {
    private String path;
    private String cutPath;
    private String compressPath;

    public LocalMedia(String path, String cutPath, String compressPath) {
        this.path = path;
        this.cutPath = cutPath;
        this.compressPath = compressPath;
    }

    public String getPath() {
        return path;
    }

    public boolean isCut() {
        return cutPath != null;
    }

    public String getCutPath() {
        return cutPath;
    }

    public boolean isCompressed() {
        return compressPath != null;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public boolean isOriginal() {
        // Always false here, while PictureSelector reports the user's original-image choice.
        return false;
    }

    public String getOriginalPath() {
        return path;
    }

    public String getAndroidQToPath() {
        return path;
    }
}
