/*
 * Keeps one byte array per key as a file in a cache subfolder, and names the file by the MD5 hex
 * of the key. get reads the file with Okio and replace overwrites it. All three public methods are
 * synchronized, so one instance never reads a file while it is writing it.
 */
package cn.com.jt11.trafficnews.common.http.nohttp.cache;

import android.content.Context;

import java.io.File;
import java.io.IOException;

import okio.BufferedSink;
import okio.BufferedSource;
import okio.ByteString;
import okio.Okio;

/**
 * Keeps answers in files under the app's cache folder, one file per request key, for the requests
 * that may fall back on them.
 */
public class DiskCacheStore {

    private final File folder;
    /**
     * When false, get returns null and replace does nothing, but clear still deletes the files.
     */
    private boolean enable = true;

    public DiskCacheStore(Context context) {
        folder = new File(context.getCacheDir(), "nohttp_cache");
    }

    public DiskCacheStore setEnable(boolean enable) {
        this.enable = enable;
        return this;
    }

    /** The answer kept under the key, or null. */
    public synchronized byte[] get(String key) {
        File file = fileOf(key);
        if (!enable || !file.exists()) {
            return null;
        }
        try (BufferedSource source = Okio.buffer(Okio.source(file))) {
            return source.readByteArray();
        } catch (IOException e) {
            return null;
        }
    }

    public synchronized void replace(String key, byte[] data) {
        if (!enable) {
            return;
        }
        folder.mkdirs();
        try (BufferedSink sink = Okio.buffer(Okio.sink(fileOf(key)))) {
            sink.write(data);
        } catch (IOException e) {
            // A write that failed part way leaves no truncated file for get to return.
            fileOf(key).delete();
        }
    }

    public synchronized void clear() {
        File[] files = folder.listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }

    private File fileOf(String key) {
        return new File(folder, ByteString.encodeUtf8(key).md5().hex());
    }
}
