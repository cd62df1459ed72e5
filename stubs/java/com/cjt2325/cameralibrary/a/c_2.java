package com.cjt2325.cameralibrary.a;

/** Stand-in for the camera library's click callback under its minified name (a = onClick). */
public interface c_2 {
    void a();
}
