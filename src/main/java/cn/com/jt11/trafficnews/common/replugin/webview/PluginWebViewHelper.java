package cn.com.jt11.trafficnews.common.replugin.webview;

import android.app.Activity;
import android.webkit.WebView;

/**
 * Readies the system WebView before a screen inflates one: the first WebView made loads the
 * WebView provider with the application's context and resources, so the screen's own WebView
 * does not load it with the screen's.
 */
public class PluginWebViewHelper {

    private static boolean ready;

    public static void init(Activity activity) {
        if (!ready) {
            new WebView(activity.getApplicationContext()).destroy();
            ready = true;
        }
    }
}
