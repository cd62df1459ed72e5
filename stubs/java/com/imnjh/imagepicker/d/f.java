package com.imnjh.imagepicker.d;

import android.content.Context;

import java.io.File;

/** Stand-in for the image picker's storage helper under another minified name (b = cache folder). */
public class f {
    public static File b(Context context) {
        return com.imnjh.imagepicker.util.e_2.g(context);
    }
}
