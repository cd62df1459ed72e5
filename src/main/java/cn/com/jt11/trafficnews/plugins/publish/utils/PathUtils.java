package cn.com.jt11.trafficnews.plugins.publish.utils;

import android.content.Context;

import java.io.File;

/**
 * Folders of the app's own media files.
 */
public class PathUtils {

    /** The app's folder of that name (created when missing), on external storage when mounted. */
    public static String getDirectoryPath(Context context, String name) {
        File base = context.getExternalFilesDir(null);
        if (base == null) {
            base = context.getFilesDir();
        }
        File dir = new File(base, name);
        dir.mkdirs();
        return dir.getPath();
    }
}
