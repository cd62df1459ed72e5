package com.imnjh.imagepicker.util;

import java.io.File;

/**
 * Stand-in for the image picker's file helper under a minified name (not served by any registry):
 * f = exists, g = delete, c = empty a folder.
 */
public class b_2 {
    public static boolean f(String path) {
        return new File(path).exists();
    }

    public static boolean g(String path) {
        return new File(path).delete();
    }

    public static void c(File directory) {
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    c(file);
                }
                file.delete();
            }
        }
    }
}
