/*
 * Logging helpers gated on the compile-time DEBUG flag; only logError writes anything, through
 * android.util.Log at error level.
 */
package cn.com.jt11.trafficnews.common.util;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public static final boolean DEBUG = true;

    // 只做格式化，不输出
    public static void logFormat(String tag, String format, Object... args) {
        if (DEBUG) {
            // The formatted string is discarded, yet a malformed format still throws
            // IllegalFormatException here.
            String.format(Locale.getDefault(), format, args);
        }
    }

    public static void logError(String tag, String message) {
        if (DEBUG) {
            Log.e(tag, message);
        }
    }

    public static void logVerbose(String tag, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logInfo(String tag, String message) {
    }
}
