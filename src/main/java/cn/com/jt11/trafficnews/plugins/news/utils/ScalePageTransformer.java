package cn.com.jt11.trafficnews.plugins.news.utils;

import android.annotation.SuppressLint;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager 实现滑动时对滑出的item进行缩放，刚刚滑动到屏幕中间页面不缩放,两边的缩放可以设置
 **/
public class ScalePageTransformer implements ViewPager.PageTransformer {

    //设置最小缩放比例
    private static final float MIN_SCALE = 1.0f;

    //设置最小透明度
    private static final float MIN_ALPHA = 1.0f;

    @SuppressLint("NewApi")
    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        int pageHeight = page.getHeight();

        // Position is the page's offset in page widths: 0 is centred, -1 is one page to the left
        // and 1 is one page to the right.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);

        } else if (position <= 1) { // [-1,1]
            // Shrink the page as it moves away from the center
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));

            // Scale the page down (between MIN_SCALE and 1)
            page.setScaleX(scaleFactor);
            // With MIN_SCALE at 1.0 the factor is always 1. At position 0.5, max(1.0, 0.5) gives
            // 1.0, so pages never shrink.
            page.setScaleY(scaleFactor);

            // Fade the page relative to its size; an empty scale range would divide by zero.
            if (1 - MIN_SCALE == 0) {
                page.setAlpha(MIN_ALPHA);
            } else {
                // Maps a scaleFactor of MIN_SCALE to MIN_ALPHA and a scaleFactor of 1 to full
                // opacity, linearly in between.
                page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (
                        1 - MIN_ALPHA));
            }

        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            page.setAlpha(MIN_ALPHA);
            page.setScaleX(MIN_SCALE);

        }
    }


}
