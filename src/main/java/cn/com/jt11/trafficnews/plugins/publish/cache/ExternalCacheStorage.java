/*
 * Cache store rooted in the app's external cache directory or, failing that, its internal one. The
 * root is resolved and created in the constructor and again on every getDirectory call. The file
 * lookups join a name onto it with the platform separator.
 */
package cn.com.jt11.trafficnews.plugins.publish.cache;

import android.content.Context;
import android.os.Environment;

import cn.com.jt11.trafficnews.MainApplication;

import java.io.File;

public class ExternalCacheStorage extends CacheStorage {
    private File directory;

    public ExternalCacheStorage() {
        this.directory = createCacheDir();
    }

    private File createCacheDir() {
        File dir = new File(getCacheRoot(MainApplication.getContext()));

        // Only a missing directory gets mkdirs plus an empty .nomedia marker; failures are printed
        // rather than thrown, so the File is returned either way.
        if (!dir.isDirectory()) {
            try {
                dir.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                new File(dir, ".nomedia").createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return dir;
    }

    private String getCacheRoot(Context context) {
        // The external cache is chosen when storage is mounted or built in, so a non-removable
        // volume is used even in any other state.
        if ("mounted".equals(Environment.getExternalStorageState())
                || !Environment.isExternalStorageRemovable()) {
            return context.getExternalCacheDir().getPath();
        } else {
            return context.getCacheDir().getPath();
        }
    }

    @Override
    public boolean deleteFile(String fileName) {
        // Joins onto the directory captured at construction, while getFilePath resolves the
        // directory again.
        String filePath = directory + File.separator + fileName;
        return com.imnjh.imagepicker.d.c_2.c(filePath);
    }

    @Override
    public String getFilePath(String name) {
        return getDirectory().getAbsolutePath() + File.separator + name;
    }

    @Override
    public File getDirectory() {
        return createCacheDir();
    }

    @Override
    public boolean fileExists(String file) {
        String path = getFilePath(file);
        return com.imnjh.imagepicker.d.c_2.a(path);
    }

}
