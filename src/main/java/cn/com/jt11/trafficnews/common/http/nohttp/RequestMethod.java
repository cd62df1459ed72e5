package cn.com.jt11.trafficnews.common.http.nohttp;

/**
 * The HTTP methods the requests are sent with.
 */
public enum RequestMethod {
    GET,
    POST;

    /** GET sends its parameters in the url; POST writes them into the body. */
    public boolean allowRequestBody() {
        return this == POST;
    }
}
