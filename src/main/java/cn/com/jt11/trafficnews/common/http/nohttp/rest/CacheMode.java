package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * Whether a request may fall back on the answer the cache store kept from an earlier success.
 */
public enum CacheMode {
    /** Ask the network only; nothing is stored. */
    ONLY_REQUEST_NETWORK,
    /** Ask the network and keep the answer; if the network fails, answer from the cache. */
    REQUEST_NETWORK_FAILED_READ_CACHE
}
