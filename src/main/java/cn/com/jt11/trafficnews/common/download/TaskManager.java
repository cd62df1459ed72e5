/*
 * Holds one shared instance with no state of its own. Every download call sets the application
 * context on FileCache again, then passes HttpManager the url, Md5Util's digest of it and the
 * caller's listener.
 */
package cn.com.jt11.trafficnews.common.download;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.cache.FileCache;
import cn.com.jt11.trafficnews.common.download2.DownloadListener;
import cn.com.jt11.trafficnews.common.download2.HttpManager;
import cn.com.jt11.trafficnews.common.logging.Md5Util;

/**
 * Downloads a url through HttpManager into FileCache's folder, as the MD5 of the url plus ".apk".
 */
public class TaskManager {
    private static final TaskManager instance = new TaskManager();

    private TaskManager() {
    }

    public static TaskManager getInstance() {
        return instance;
    }

    public void download(String url, DownloadListener listener) {
        FileCache.getInstance().setContext(BaseApplication.getInstance());
        // One url always gives the same digest, so downloading it twice targets one file name.
        HttpManager.getInstance().download(url, Md5Util.md5(url), listener);
    }
}
