package com.imnjh.imagepicker.d;

import java.io.File;

/** Stand-in for the image picker's file helper under another minified name: a = exists, c = delete, b = empty a folder. */
public class c_2 {
    public static boolean a(String path) {
        return com.imnjh.imagepicker.util.b_2.f(path);
    }

    public static boolean c(String path) {
        return com.imnjh.imagepicker.util.b_2.g(path);
    }

    public static void b(File directory) {
        com.imnjh.imagepicker.util.b_2.c(directory);
    }
}
