/*
 * Keeps a byte array, a file name and a MIME type, defaulting to application/octet-stream, and
 * gives them to a multipart form as one file part.
 */
package cn.com.jt11.trafficnews.common.http.nohttp;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Bytes in memory sent as a form part under a file name.
 */
public class BinaryFileParam implements FormFile {

    private final byte[] data;
    private final String fileName;
    private final String mimeType;

    public BinaryFileParam(byte[] data, String fileName) {
        this(data, fileName, "application/octet-stream");
    }

    public BinaryFileParam(byte[] data, String fileName, String mimeType) {
        this.data = data;
        this.fileName = fileName;
        this.mimeType = mimeType;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public RequestBody getBody() {
        // A new request body over the same array is made on each call.
        return RequestBody.create(MediaType.parse(mimeType), data);
    }
}
