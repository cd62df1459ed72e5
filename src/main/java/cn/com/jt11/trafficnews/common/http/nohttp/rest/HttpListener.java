package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * The same listener as {@link SimpleResponseListener}, under the name some callers use.
 */
public class HttpListener<T> extends SimpleResponseListener<T> {
}
