/*
 * Keeps one lazily built cache holder per process. Building it makes sure a PickerSample folder
 * exists inside the File that f.b returns for the application context. Each storage getter creates
 * its store on the first call and hands back that same object afterwards.
 */
package cn.com.jt11.trafficnews.plugins.publish.cache;

import cn.com.jt11.trafficnews.MainApplication;

import com.imnjh.imagepicker.d.f;

import java.io.File;

public class CacheManager {
    private InternalCacheStorage internalCache;    //内部存储
    private ExternalCacheStorage externalCache;    //外部存储

    public static final String PICKER_DIR_NAME = "PickerSample";

    /**
     * Stays null until the first getInstance call; that method is synchronized, so concurrent
     * first calls still produce a single instance.
     */
    private static CacheManager instance = null;

    private CacheManager() {
        init();
    }

    public static synchronized CacheManager getInstance() {
        if (instance == null) {
            instance = new CacheManager();
        }
        return instance;
    }

    private void init() {
        createDirectory(f.b(MainApplication.getContext()));
    }

    /**
     * 在各级缓存目录下创建当前app的缓存目录
     */
    private boolean createDirectory(File file) {
        File pickerDir = new File(file, PICKER_DIR_NAME);

        if (pickerDir.exists()) {
            if (!pickerDir.isDirectory()) {
                return false;
            }
        } else {
            if (!pickerDir.mkdirs()) {
                return false;
            }
        }

        return true;
    }

    public ExternalCacheStorage getExternalCache() {
        if (externalCache == null) {
            externalCache = new ExternalCacheStorage();
        }
        return externalCache;
    }

    public InternalCacheStorage getInternalCache() {
        if (internalCache == null) {
            // Files from this store go under PickerSample/Image.
            internalCache = new InternalCacheStorage("Image");
        }
        return internalCache;
    }
}
