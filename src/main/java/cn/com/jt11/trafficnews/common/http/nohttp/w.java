package cn.com.jt11.trafficnews.common.http.nohttp;

/**
 * Short name of {@link RequestMethod}, as some callers write it.
 */
public final class w {
    public static final RequestMethod POST = RequestMethod.POST;

    private w() {
    }
}
