/*
 * Stand-in for Banner 1.4's OnBannerListener, which no registry serves here.
 */
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
