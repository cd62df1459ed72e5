/*
 * Answers whether a connected network exists, through the context stored by ContextUtils; the two
 * extra methods only forward to the first.
 */
package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Whether the device has a connected network, asked before each request. */
public class NetworkUtils {

    public static boolean isNetworkAvailable() {
        Context context = ContextUtils.getContext();
        // Before ContextUtils.init has run there is no context, and the answer is false rather
        // than an exception.
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        // Null when no default network exists, which also counts as offline.
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static boolean isConnected() {
        return isNetworkAvailable();
    }

    public static boolean isNetworkConnected() {
        return isNetworkAvailable();
    }
}
