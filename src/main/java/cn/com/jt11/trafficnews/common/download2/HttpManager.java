/*
 * Wraps one shared OkHttp client for plain GET requests, byte-range requests, callback-based
 * requests and file downloads. Each timeout setter replaces the client with a rebuilt copy, so a
 * setting applies only to calls started afterward; the constructor uses those setters to set
 * connect, read and write timeouts to 30 seconds. download writes the response body into the file
 * that FileCache.getApkFile returns, so FileCache needs its context set first. Results reach the
 * DownloadListener on OkHttp's callback thread.
 */
package cn.com.jt11.trafficnews.common.download2;

import android.content.Context;

import cn.com.jt11.trafficnews.common.cache.FileCache;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class HttpManager {

    /**
     * These codes are passed to DownloadListener.onFailure, and download reports both of its
     * failure paths as STATUS_FAILED.
     */
    public static final int STATUS_FAILED = 1;
    public static final int STATUS_DOWNLOADING = 2;
    public static final int STATUS_SUCCESS = 3;


    private static final int TIMEOUT_MS = 30 * 1000;
    private static final HttpManager INSTANCE = new HttpManager();
    private OkHttpClient client;
    private Context context;

    public static HttpManager getInstance() {
        return INSTANCE;
    }

    private HttpManager() {
        client = new OkHttpClient();
        setConnectTimeout(TIMEOUT_MS);
        setReadTimeout(TIMEOUT_MS);
        setWriteTimeout(TIMEOUT_MS);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * The timeout is in milliseconds; for example, 5000 gives a five-second read timeout.
     */
    public void setReadTimeout(int dea) {
        client = client.newBuilder().readTimeout(dea, TimeUnit.MILLISECONDS).build();
    }

    public void setWriteTimeout(int dea) {
        client = client.newBuilder().writeTimeout(dea, TimeUnit.MILLISECONDS).build();
    }

    public void setConnectTimeout(int dea) {
        client = client.newBuilder().connectTimeout(dea, TimeUnit.MILLISECONDS).build();
    }

    /**
     * get请求
     */
    public Response get(String url) {
        // Runs synchronously on the calling thread and returns null on an I/O error; otherwise the
        // caller owns the Response and must close it.
        Request req = new Request.Builder().url(url).build();
        try {
            return client.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * get请求
     */
    public Response getRange(String url, long start, long end) {
        // Range bounds are inclusive, so start 0 and end 1023 sends "bytes=0-1023" and asks for
        // the first 1024 bytes.
        Request req = new Request.Builder().url(url).addHeader("Range", "bytes=" + start + "-" + end).build();
        try {
            return client.newCall(req).execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void enqueue(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    public void download(final String url, final String fileName, final DownloadListener
            listener) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {


                // A non-2xx status closes the response and reports failure without touching the
                // cache file.
                if (!response.isSuccessful()) {
                    response.close();
                    if (listener != null)
                        listener.onFailure(STATUS_FAILED, "请求失败");
                    return;
                }

                File file = FileCache.getInstance().getApkFile(url, fileName);
                int len = 0;
                // A 1 MiB buffer is used, and each chunk read is written and flushed before the
                // next read.
                byte[] buffer = new byte[1024 * 1024];
                FileOutputStream fos = new FileOutputStream(file);//创建文件输出流
                try {
                    InputStream is = response.body().byteStream();
                    while ((len = is.read(buffer, 0, buffer.length)) != -1) {
                        fos.write(buffer, 0, len);//写入文件
                        fos.flush();//刷新
                    }
                } finally {
                    // Closing in finally releases the connection even if reading or writing
                    // throws; in that case the exception leaves onResponse and onSuccess is not
                    // called.
                    response.close();
                    fos.close();
                }
                listener.onSuccess(file);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onFailure(STATUS_FAILED, e.getMessage());
            }
        });

    }

}
