package cn.com.jt11.trafficnews.common.http.nohttp;

import android.util.Log;

/**
 * The request layer's log; it writes only after {@link #setDebug(boolean)} turned it on, under the
 * tag given by {@link #setTag(String)}.
 */
public class HttpLogger {

    private static String tag = "NoHttp";
    private static boolean debug;

    public static void setTag(String tag) {
        HttpLogger.tag = tag;
    }

    public static void setDebug(boolean debug) {
        HttpLogger.debug = debug;
    }

    public static void d(String msg) {
        if (debug) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void debug(String msg) {
        d(msg);
    }

    public static void logDebug(String msg) {
        d(msg);
    }

    public static void log(String msg) {
        d(msg);
    }

    public static void info(String msg) {
        if (debug) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public static void error(Object msg) {
        if (debug) {
            Log.e(tag, String.valueOf(msg));
        }
    }
}
