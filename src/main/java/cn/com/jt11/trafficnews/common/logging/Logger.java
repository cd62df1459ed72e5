/*
 * Static wrappers over android.util.Log: debug output is gated on the DEBUG constant, while error,
 * info and warn always log.
 */
package cn.com.jt11.trafficnews.common.logging;

import android.util.Log;

import java.util.Locale;

public class Logger {
    public static final boolean DEBUG=true;

    public static void debug(String tag,String msg){
        if(DEBUG){
            Log.d(tag,msg);
        }
    }
    public static void debugFormat(String tag, String format, Object... args) {
        if (DEBUG) {
            // Formats with the device's default locale, so numbers such as decimal separators
            // follow the user's settings.
            Log.d(tag, String.format(Locale.getDefault(), format, args));
        }
    }


    public static void error(String tag,String msg){
        Log.e(tag,msg);
    }

    public static void info(String tag,String msg){
        Log.i(tag,msg);
    }

    public static void warn(String tag,String msg){
        Log.w(tag,msg);
    }


}
