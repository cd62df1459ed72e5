package com.imnjh.imagepicker.util;

import android.util.Log;

/** Stand-in for the image picker's log helper under a minified name (c = error). */
public class d_2 {
    public static void c(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
