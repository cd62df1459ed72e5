package com.imnjh.imagepicker.d;

import android.util.Log;

/** Stand-in for the image picker's log helper under another minified name (a = error). */
public class e {
    public static void a(String tag, String message, Throwable error) {
        Log.e(tag, message, error);
    }
}
