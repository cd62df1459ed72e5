package cn.com.jt11.trafficnews.common.http.nohttp.e;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;

/**
 * The same text request as {@link j}, under the name some callers create it by.
 */
public class r extends j {

    public r(String url, RequestMethod method) {
        super(url, method);
    }
}
