/*
 * Built once through Builder and not changed afterwards, apart from the header map it shares with
 * that builder. Its defaults are a 10 000 ms connection timeout and read timeout, zero retries, no
 * cache or cookie store, and no headers. When no executor is given, it creates its own
 * HttpDefaultConfig. HttpDefaultConfig reads the timeouts, cookie store and headers when it builds
 * its client and requests.
 */
package cn.com.jt11.trafficnews.common.http.nohttp;

import android.content.Context;

import cn.com.jt11.trafficnews.common.http.config.HttpDefaultConfig;
import cn.com.jt11.trafficnews.common.http.nohttp.cache.DiskCacheStore;
import cn.com.jt11.trafficnews.common.http.nohttp.cookie.CookieStore;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * What every request shares: timeouts, retries, the headers sent with each request, the cache and
 * cookie stores, and the executor that talks to the network. {@link NoHttp#initialize} takes it.
 */
public class NoHttpConfig {

    private final int connectionTimeout;
    private final int readTimeout;
    private final int retry;
    private final DiskCacheStore cacheStore;
    private final CookieStore cookieStore;
    private final HttpDefaultConfig networkExecutor;
    private final Map<String, String> headers;

    private NoHttpConfig(Builder builder) {
        connectionTimeout = builder.connectionTimeout;
        readTimeout = builder.readTimeout;
        retry = builder.retry;
        cacheStore = builder.cacheStore;
        cookieStore = builder.cookieStore;
        // Without an explicit executor, a new one is made, so getNetworkExecutor never returns
        // null.
        networkExecutor = builder.networkExecutor == null ? new HttpDefaultConfig() : builder.networkExecutor;
        // The builder's map itself is kept, so calling addHeader on the same builder after build
        // also changes this config's headers.
        headers = builder.headers;
    }

    /** The stores are given their own context; the one here is the application's, as NoHttp asks. */
    public static Builder newBuilder(Context context) {
        // The context argument is not read, which is why getConfig can pass null.
        return new Builder();
    }

    public int getConnectionTimeout() {
        return connectionTimeout;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public int getRetry() {
        return retry;
    }

    public DiskCacheStore getCacheStore() {
        return cacheStore;
    }

    public CookieStore getCookieStore() {
        return cookieStore;
    }

    public HttpDefaultConfig getNetworkExecutor() {
        return networkExecutor;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public static class Builder {
        /**
         * 10 * 1000 = 10 000 ms, that is 10 s; HttpDefaultConfig passes both timeouts to OkHttp as
         * milliseconds.
         */
        private int connectionTimeout = 10 * 1000;
        private int readTimeout = 10 * 1000;
        /**
         * Defaults to 0, meaning no extra attempts.
         */
        private int retry;
        private DiskCacheStore cacheStore;
        private CookieStore cookieStore;
        private HttpDefaultConfig networkExecutor;
        /**
         * Insertion order is kept, and headers are added in that order.
         */
        private final Map<String, String> headers = new LinkedHashMap<>();

        public Builder connectionTimeout(int millis) {
            connectionTimeout = millis;
            return this;
        }

        public Builder readTimeout(int millis) {
            readTimeout = millis;
            return this;
        }

        /** How many more times a request that could not reach the server is tried. */
        public Builder retry(int times) {
            retry = times;
            return this;
        }

        public Builder cacheStore(DiskCacheStore cacheStore) {
            this.cacheStore = cacheStore;
            return this;
        }

        public Builder cookieStore(CookieStore cookieStore) {
            this.cookieStore = cookieStore;
            return this;
        }

        public Builder networkExecutor(HttpDefaultConfig networkExecutor) {
            this.networkExecutor = networkExecutor;
            return this;
        }

        public Builder addHeader(String key, String value) {
            // A repeated key replaces the earlier value; a null value is allowed, and
            // HttpDefaultConfig.addAll then leaves that header out.
            headers.put(key, value);
            return this;
        }

        public NoHttpConfig build() {
            return new NoHttpConfig(this);
        }
    }
}
