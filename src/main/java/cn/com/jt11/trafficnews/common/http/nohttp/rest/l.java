package cn.com.jt11.trafficnews.common.http.nohttp.rest;

/**
 * {@link Response} under the name that {@link o} listeners use.
 */
public interface l<T> extends Response<T> {
}
