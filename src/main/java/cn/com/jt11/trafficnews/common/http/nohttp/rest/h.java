package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;

/**
 * The same text request as {@link StringRequest}, under the name some callers use.
 */
public class h extends StringRequest {

    public h(String url, RequestMethod method) {
        super(url, method);
    }
}
