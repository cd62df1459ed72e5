package cn.com.jt11.trafficnews.common.http.nohttp.request;

import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;

/**
 * {@link OnResponseListener} under the name some callers use.
 */
public interface ResponseListener<T> extends OnResponseListener<T> {
}
