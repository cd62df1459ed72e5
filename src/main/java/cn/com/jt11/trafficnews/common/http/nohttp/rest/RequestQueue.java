package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import android.os.Handler;
import android.os.Looper;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpConfig;
import cn.com.jt11.trafficnews.common.http.nohttp.cache.DiskCacheStore;

import java.io.IOException;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;

/**
 * Sends requests on its own threads and tells their listeners on the main thread: onStart, then
 * onSucceed for an answer with a status below 400 (or one the cache kept, for a request that may
 * fall back on it) or onFailed, then onFinish. A request canceled before its answer came gets
 * neither.
 */
public class RequestQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ExecutorService executor;
    private final Set<Request<?>> requests = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public RequestQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "RequestQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    /**
     * The request is sent once onStart has run on the main thread, so parameters the caller adds
     * right after this call still go with it.
     */
    public <T> void add(int what, Request<T> request, OnResponseListener<T> listener) {
        requests.add(request);
        MAIN.post(() -> {
            if (request.isCanceled()) {
                requests.remove(request);
                return;
            }
            listener.onStart(what);
            executor.execute(() -> {
                HttpResponse<T> response = execute(request);
                MAIN.post(() -> {
                    requests.remove(request);
                    if (request.isCanceled()) {
                        return;
                    }
                    if (response.isSucceed()) {
                        listener.onSucceed(what, response);
                    } else {
                        listener.onFailed(what, response);
                    }
                    listener.onFinish(what);
                });
            });
        });
    }

    public void cancelAll() {
        for (Request<?> request : requests) {
            request.cancel();
        }
    }

    /** Sends the request, trying again as configured while the server cannot be reached. */
    private static <T> HttpResponse<T> execute(Request<T> request) {
        NoHttpConfig config = NoHttp.getConfig();
        Headers headers = new Headers(0, null);
        byte[] body = null;
        Exception exception = null;
        for (int attempt = 0; attempt <= config.getRetry() && !request.isCanceled(); attempt++) {
            try {
                Call call = config.getNetworkExecutor().newCall(request, config);
                request.setCall(call);
                try (okhttp3.Response raw = call.execute()) {
                    headers = new Headers(raw.code(), raw.headers());
                    body = raw.body().bytes();
                    exception = raw.code() < 400 ? null : new IOException("HTTP " + raw.code());
                }
                break;
            } catch (IOException | RuntimeException e) {
                exception = e;
            }
        }
        DiskCacheStore cache = config.getCacheStore();
        if (cache != null && request.getCacheMode() == CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE) {
            if (exception == null && body != null) {
                cache.replace(request.getCacheKey(), body);
            } else {
                byte[] kept = cache.get(request.getCacheKey());
                if (kept != null) {
                    body = kept;
                    exception = null;
                }
            }
        }
        return new HttpResponse<>(request, headers, request.parseResponse(body), exception);
    }
}
