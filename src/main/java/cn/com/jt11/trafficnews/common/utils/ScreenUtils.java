package cn.com.jt11.trafficnews.common.utils;

import android.app.Activity;
import android.graphics.Point;

/** The size of the screen. */
public class ScreenUtils {

    /** The display's full size in pixels, system bars included. */
    public static Point getScreenSize(Activity activity) {
        Point point = new Point();
        activity.getWindowManager().getDefaultDisplay().getRealSize(point);
        return point;
    }
}
