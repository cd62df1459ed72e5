package com.cjt2325.cameralibrary.a;

import android.graphics.Bitmap;

/**
 * Stand-in for the camera library's capture callback under its minified name (not served by any
 * registry): a() recording started, a(url, firstFrame) a clip was recorded, a(boolean) the record
 * button's state changed, a(String) an error text.
 */
public interface a_2 {
    void a();

    void a(String url, Bitmap firstFrame);

    void a(boolean isFirstTab);

    void a(String errorDetail);
}
