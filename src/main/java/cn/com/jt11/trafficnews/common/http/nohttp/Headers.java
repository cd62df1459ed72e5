/*
 * Pairs a response code with OkHttp's header set and reads single header values from it.
 */
package cn.com.jt11.trafficnews.common.http.nohttp;

/**
 * The status line and header fields of an answer.
 */
public class Headers {

    private final int responseCode;
    private final okhttp3.Headers values;

    public Headers(int responseCode, okhttp3.Headers values) {
        this.responseCode = responseCode;
        this.values = values;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getValue(String name) {
        // A null header set gives null; otherwise OkHttp matches the name case-insensitively and
        // returns its last value.
        return values == null ? null : values.get(name);
    }
}
