package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.util.Patterns;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The application context, and the checks made on it at start. */
public class ContextUtils {

    private static final Pattern HOST_DATA_DIR = Pattern.compile("^/data/(?:data|user/\\d+)/([^/]+)/");

    private static Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The application, as set at its start. */
    public static Context getContext() {
        return appContext;
    }


    /**
     * Whether the app runs inside another app's data folder, as it does when a cloning app hosts
     * it: its files then lie under /data/data/&lt;other package&gt;/... .
     */
    public static boolean isAppDataDirChanged(Context context) {
        String path = context.getFilesDir().getAbsolutePath();
        Matcher m = HOST_DATA_DIR.matcher(path);
        return m.find() && !m.group(1).equals(context.getPackageName());
    }

    /** Whether the text is one web address. */
    public static boolean isUrl(String text) {
        return text != null && Patterns.WEB_URL.matcher(text.trim()).matches();
    }
}
