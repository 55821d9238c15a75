/*
 * Stand-in for Banner 1.4's BannerConfig (com.youth.banner): the banner styles that callers name.
 */
package com.youth.banner;

public class BannerConfig {
    /** The style that shows the number indicator. */
    public static final int NUM_INDICATOR = 2;
}
