package com.youth.banner;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Stand-in for Banner 1.x's page animations (com.youth.banner 1.x, not served by any registry),
 * under the short name its callers use: a, the plain slide (pages move with no extra effect).
 */
public class Transformer {
    public static final Class<? extends ViewPager.PageTransformer> a = Slide.class;

    public static class Slide implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
