package com.cjt2325.cameralibrary.e;

import android.content.Context;

/** Stand-in for the camera library's screen helper under another minified name (b = screen width in px). */
public class h {
    public static int b(Context context) {
        return com.cjt2325.cameralibrary.c.h.b(context);
    }
}
