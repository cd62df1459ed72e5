package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * An {@link OnResponseListener} to extend, overriding only what is needed.
 */
public class SimpleResponseListener<T> implements OnResponseListener<T> {
}
