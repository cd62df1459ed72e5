package cn.com.jt11.trafficnews.common.http.nohttp;

import okhttp3.RequestBody;

/**
 * A file that a request sends as one part of a multipart form.
 */
public interface FormFile {

    String getFileName();

    RequestBody getBody();
}
