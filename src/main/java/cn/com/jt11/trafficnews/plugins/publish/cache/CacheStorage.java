/*
 * Base for the cache stores: subclasses supply the directory plus name-based exists, delete and
 * path lookups, and scanDirectory hands that directory to c_2.b.
 */
package cn.com.jt11.trafficnews.plugins.publish.cache;

import java.io.File;

/**
 * 各种缓存管理类.
 */
public abstract class CacheStorage {

    public abstract boolean fileExists(String fileName);

    public abstract boolean deleteFile(String url);

    public abstract String getFilePath(String name);

    public abstract File getDirectory();

    public void scanDirectory() {
        com.imnjh.imagepicker.d.c_2.b(getDirectory());
    }

}
