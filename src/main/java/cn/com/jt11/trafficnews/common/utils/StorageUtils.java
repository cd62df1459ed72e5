package cn.com.jt11.trafficnews.common.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/** Where the app keeps its own files. */
public class StorageUtils {

    /** The app's external files folder, or its internal one when no external storage is mounted. */
    public static String getExternalFilesPath(Context context) {
        File dir = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())
                ? context.getExternalFilesDir(null) : null;
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }
}
