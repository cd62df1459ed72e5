package com.imnjh.imagepicker.util;

import android.content.Context;

import java.io.File;

/**
 * Stand-in for the image picker's storage helper under a minified name (g = the app's cache
 * folder: the external one where there is one, else the internal one).
 */
public class e_2 {
    public static File g(Context context) {
        File external = context.getExternalCacheDir();
        return external != null ? external : context.getCacheDir();
    }
}
