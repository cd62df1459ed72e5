package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;

/**
 * The answer to one request, as its listener gets it.
 */
public interface Response<T> {

    /** The answer read by the request; the error page's text, or empty, when it failed. */
    T get();

    Headers getHeaders();

    Request<T> getRequest();

    /** Why the request failed; null when it succeeded. */
    Exception getException();

    default T getResult() {
        return get();
    }
}
