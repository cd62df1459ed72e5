package cn.com.jt11.trafficnews.common.http.nohttp.e;

import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;

/**
 * {@link Response} under the name that {@link q} listeners use.
 */
public interface n<T> extends Response<T> {
}
