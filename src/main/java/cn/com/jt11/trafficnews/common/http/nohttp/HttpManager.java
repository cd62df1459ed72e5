package cn.com.jt11.trafficnews.common.http.nohttp;

import cn.com.jt11.trafficnews.common.http.nohttp.cache.DiskCacheStore;

/**
 * {@link NoHttp} under the name some callers use, with the cache store they clear.
 */
public class HttpManager extends NoHttp {

    private static final HttpManager INSTANCE = new HttpManager();

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    /** The store given at start. */
    public DiskCacheStore getCacheStore() {
        return getConfig().getCacheStore();
    }
}
