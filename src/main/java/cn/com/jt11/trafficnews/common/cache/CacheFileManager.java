/*
 * Maps cache keys and APK names to files in the app's cache directory, and creates each file empty
 * if it is missing. A single shared instance holds a Context. setContext must run before either
 * lookup method, because both read the context to pick a directory. The external cache is used
 * when external storage is mounted; otherwise the internal cache is used.
 */
package cn.com.jt11.trafficnews.common.cache;

import android.content.Context;
import android.os.Environment;

import cn.com.jt11.trafficnews.common.util.Md5Util;

import java.io.File;
import java.io.IOException;

public class CacheFileManager {
    private static final CacheFileManager instance = new CacheFileManager();
    /**
     * Null until setContext is called, and both file methods dereference it.
     */
    private Context context;

    private CacheFileManager() {}

    public static CacheFileManager getInstance() {
        return instance;
    }

    public File getCacheFile(String key) {
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir();//外部存储
        } else {
            cacheDir = context.getCacheDir();//内部存储
        }
        // The key is replaced by its 32-character lowercase hex MD5, so equal keys give the same
        // file name and the key's own characters never reach the path.
        String name = Md5Util.md5(key);
        File file = new File(cacheDir, name);
        if (!file.exists()) {
            try {
                // A failure to create is only printed, and the File is still returned, so it may
                // not exist on disk.
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public File getApkFile(String url,String fileName) {
        File cacheDir;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheDir = context.getExternalCacheDir();//外部存储
        } else {
            cacheDir = context.getCacheDir();//内部存储
        }
        // The name is used as given with ".apk" appended, so calls with the same fileName share
        // one file.
        File file = new File(cacheDir, fileName + ".apk");
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
