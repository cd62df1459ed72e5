package cn.com.jt11.trafficnews.common.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/** Spacing of the tabs of a TabLayout. */
public class TabLayoutUtils {

    /** Gives every tab the left and right padding, in pixels. */
    public static void setTabPadding(TabLayout tabLayout, int left, int right) {
        if (tabLayout.getChildCount() == 0) {
            return;
        }
        ViewGroup strip = (ViewGroup) tabLayout.getChildAt(0);
        for (int i = 0; i < strip.getChildCount(); i++) {
            View tab = strip.getChildAt(i);
            tab.setPadding(left, tab.getPaddingTop(), right, tab.getPaddingBottom());
        }
        tabLayout.requestLayout();
    }
}
