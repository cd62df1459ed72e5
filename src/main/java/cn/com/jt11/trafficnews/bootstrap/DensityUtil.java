package cn.com.jt11.trafficnews.bootstrap;

import android.content.Context;

/** Converts sizes between dp and pixels. */
public class DensityUtil {

    public static int dip2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
