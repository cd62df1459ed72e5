package cn.com.jt11.trafficnews.common.http.nohttp.e;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;

/**
 * The same text request as {@link StringRequest}, under the name some callers use.
 */
public class j extends StringRequest {

    public j(String url, RequestMethod method) {
        super(url, method);
    }
}
