package com.youth.banner.a;

/** Stand-in for Banner 1.x's OnBannerListener under the minified name a.b_2 (a = OnBannerClick). */
public interface b_2 {
    void a(int position);
}
