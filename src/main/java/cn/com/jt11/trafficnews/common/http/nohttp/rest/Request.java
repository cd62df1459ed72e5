package cn.com.jt11.trafficnews.common.http.nohttp.rest;

import cn.com.jt11.trafficnews.common.http.nohttp.FormFile;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * One HTTP request: its url, method, parameters, headers, form files or a body of its own, and the
 * way its answer is read. A queue sends it ({@link RequestQueue}).
 */
public abstract class Request<T> {

    private final String url;
    private final RequestMethod method;
    private final List<String[]> params = new ArrayList<>();
    private final Map<String, String> headers = new LinkedHashMap<>();
    private final List<Object[]> files = new ArrayList<>();
    private String body;
    private CacheMode cacheMode = CacheMode.ONLY_REQUEST_NETWORK;
    private Object tag;
    private volatile boolean canceled;
    private volatile Call call;

    public Request(String url, RequestMethod method) {
        this.url = url;
        this.method = method;
    }

    /** Reads the answer's bytes into the result that the listener gets. */
    protected abstract T parseResponse(byte[] body);

    public Request<T> add(String key, String value) {
        params.add(new String[]{key, value == null ? "" : value});
        return this;
    }

    public Request<T> addParam(String key, String value) {
        return add(key, value);
    }

    /** A file makes the request a multipart form, the parameters its other parts. */
    public Request<T> add(String key, FormFile file) {
        files.add(new Object[]{key, file});
        return this;
    }

    public Request<T> addBinary(String key, FormFile file) {
        return add(key, file);
    }

    public Request<T> addFile(String key, FormFile file) {
        return add(key, file);
    }

    public Request<T> addFiles(String key, List<FormFile> files) {
        for (FormFile file : files) {
            add(key, file);
        }
        return this;
    }

    public Request<T> addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    /** The body is sent as it is, as JSON; the parameters then go in the url. */
    public Request<T> setDefineRequestBodyForJson(String body) {
        this.body = body;
        return this;
    }

    public Request<T> setRequestBody(String body) {
        return setDefineRequestBodyForJson(body);
    }

    public Request<T> setBody(String body) {
        return setDefineRequestBodyForJson(body);
    }

    public Request<T> setJsonBody(String body) {
        return setDefineRequestBodyForJson(body);
    }

    public Request<T> setCacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return this;
    }

    public Request<T> setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    /** No answer reaches the listener of a request canceled before it came. */
    public void cancel() {
        canceled = true;
        Call running = call;
        if (running != null) {
            running.cancel();
        }
    }

    public boolean isCanceled() {
        return canceled;
    }

    public void setCall(Call call) {
        this.call = call;
        if (canceled) {
            call.cancel();
        }
    }

    public String getUrl() {
        return url;
    }

    public RequestMethod getMethod() {
        return method;
    }

    public List<String[]> getParams() {
        return params;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public List<Object[]> getFiles() {
        return files;
    }

    public String getBody() {
        return body;
    }

    public CacheMode getCacheMode() {
        return cacheMode;
    }

    /** Requests alike in method, url, parameters and body share one entry of the cache store. */
    public String getCacheKey() {
        StringBuilder key = new StringBuilder(method.name()).append(' ').append(url);
        for (String[] param : params) {
            key.append('&').append(param[0]).append('=').append(param[1]);
        }
        return key.append('\n').append(body).toString();
    }
}
