/*
 * Stand-in for PictureSelector 2.x's PictureConfig, which no registry serves here.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
}
