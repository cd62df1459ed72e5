/*
 * Fixed holder of an answer. RequestQueue.execute fills it with a parsed result even for a failed
 * request, and success means only that no exception is kept.
 */
package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;

/**
 * The answer a {@link RequestQueue} hands to a listener.
 */
public class HttpResponse<T> implements Response<T> {

    private final Request<T> request;
    private final Headers headers;
    private final T result;
    private final Exception exception;

    public HttpResponse(Request<T> request, Headers headers, T result, Exception exception) {
        this.request = request;
        this.headers = headers;
        this.result = result;
        this.exception = exception;
    }

    @Override
    public T get() {
        return result;
    }

    @Override
    public Headers getHeaders() {
        return headers;
    }

    @Override
    public Request<T> getRequest() {
        return request;
    }

    @Override
    public Exception getException() {
        return exception;
    }

    public boolean isSucceed() {
        // An answer served from the cache after a network failure has its exception cleared, so it
        // counts as success here.
        return exception == null;
    }

    @Override
    public String toString() {
        return String.valueOf(result);
    }
}
