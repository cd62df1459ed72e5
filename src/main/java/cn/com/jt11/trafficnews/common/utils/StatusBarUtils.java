/*
 * Adds to StatusBarUtil the measures and layout setters that screens need. These include the
 * navigation bar height and the screen width and height in pixels. Margins and padding can then be
 * set from the sizes found.
 */
package cn.com.jt11.trafficnews.common.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import cn.com.jt11.trafficnews.common.view.StatusBarUtil;

/**
 * {@link StatusBarUtil} with the helpers that screens drawn under the status bar use to push their
 * top bar below it.
 */
public class StatusBarUtils extends StatusBarUtil {

    public static int getNavigationBarHeight(Activity activity) {
        Resources res = activity.getResources();
        // getIdentifier returns 0 when the system has no such dimension, and the height then reads
        // as 0 instead of throwing.
        int id = res.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getScreenWidth(Context context) {
        // Width comes from the given context's resources, while getScreenHeight reads the system
        // resources and needs no context.
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // Views whose layout params carry no margins are left unchanged without any error.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
            lp.setMargins(left, top, right, bottom);
            // Changing the params object alone does not relayout the view; this call makes the new
            // margins take effect.
            view.requestLayout();
        }
    }

    public static void setPadding(View view, int left, int top, int right, int bottom) {
        // All four sides are replaced, so a caller changing only the top must pass the current
        // other paddings back in.
        view.setPadding(left, top, right, bottom);
    }
}
