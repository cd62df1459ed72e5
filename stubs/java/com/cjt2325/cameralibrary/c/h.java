package com.cjt2325.cameralibrary.c;

import android.content.Context;

/** Stand-in for the camera library's screen helper under its minified name (b = screen width in px). */
public class h {
    public static int b(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
