/*
 * Turns the answer bytes into UTF-8 text.
 */
package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;

import java.nio.charset.StandardCharsets;

/**
 * A request whose answer is read as UTF-8 text.
 */
public class StringRequest extends RestRequest<String> {

    public StringRequest(String url, RequestMethod method) {
        super(url, method);
    }

    @Override
    protected String parseResponse(byte[] body) {
        // The body is null when no attempt read one; the listener then gets an empty string, not
        // null.
        return body == null ? "" : new String(body, StandardCharsets.UTF_8);
    }
}
