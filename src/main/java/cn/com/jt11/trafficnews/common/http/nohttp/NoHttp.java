/*
 * Static entry point that keeps one configuration and lazily builds a shared request queue and
 * download queue, each with three threads. getConfig falls back to built-in defaults when
 * initialize was not called first. The factory methods create requests and queues, and separate
 * queues from newRequestQueue are not shared.
 */
package cn.com.jt11.trafficnews.common.http.nohttp;

import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;

/**
 * The request layer's entry: its configuration, queues and requests.
 */
public class NoHttp {

    /**
     * Thread count used by newRequestQueue() and by the shared download queue.
     */
    private static final int DEFAULT_THREADS = 3;

    private static NoHttpConfig config;
    private static RequestQueue requestQueue;
    private static DownloadQueue downloadQueue;

    public static synchronized void initialize(NoHttpConfig initializeConfig) {
        // A later call replaces the configuration seen by later getConfig calls; an earlier
        // default is overwritten.
        config = initializeConfig;
    }

    /** The configuration given at start, or plain defaults (no stores, no headers) before it. */
    public static synchronized NoHttpConfig getConfig() {
        if (config == null) {
            // newBuilder ignores its context, so null is accepted; the defaults are 10 s timeouts,
            // no retries, no stores or headers, and a new executor.
            config = NoHttpConfig.newBuilder(null).build();
        }
        return config;
    }

    public static RequestQueue newRequestQueue(int threadPoolSize) {
        // Each call makes a separate queue with its own threads.
        return new RequestQueue(threadPoolSize);
    }

    public static RequestQueue newRequestQueue() {
        return newRequestQueue(DEFAULT_THREADS);
    }

    /** One queue that the whole app shares. */
    public static synchronized RequestQueue getRequestQueue() {
        // Synchronized, so that racing first callers all get the same queue.
        if (requestQueue == null) {
            requestQueue = newRequestQueue();
        }
        return requestQueue;
    }

    public static Request<String> createRequest(String url, RequestMethod method) {
        // Same as createStringRequest, but typed as Request<String>.
        return createStringRequest(url, method);
    }

    public static StringRequest createStringRequest(String url, RequestMethod method) {
        return new StringRequest(url, method);
    }

    public static DownloadRequest createDownloadRequest(String url, String fileFolder, String fileName,
                                                        boolean isRange, boolean isDeleteOld) {
        // The arguments are passed through unchanged to DownloadRequest.
        return new DownloadRequest(url, fileFolder, fileName, isRange, isDeleteOld);
    }

    public static synchronized DownloadQueue getDownloadQueue() {
        if (downloadQueue == null) {
            // Created on first use, with three threads like the request queue.
            downloadQueue = new DownloadQueue(DEFAULT_THREADS);
        }
        return downloadQueue;
    }
}
