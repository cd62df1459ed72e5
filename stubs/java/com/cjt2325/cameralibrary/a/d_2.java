package com.cjt2325.cameralibrary.a;

/** Stand-in for the camera library's error callback under its minified name (a = camera error, b = no audio permission). */
public interface d_2 {
    void a();

    void b();
}
