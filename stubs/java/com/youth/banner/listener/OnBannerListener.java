package com.youth.banner.listener;

/** Stand-in for Banner 1.x's click callback (com.youth.banner 1.x, not served by any registry). */
public interface OnBannerListener {
    void OnBannerClick(int position);
}
