/*
 * Shares one OkHttpClient for fetching URLs in two ways. download fetches asynchronously into an
 * APK file in the cache directory and reports to a DownloadListener. execute and executeRange
 * fetch synchronously and return whole or byte-range Responses for the caller to read. The client
 * starts with 30-second connect, read and write timeouts. Each timeout setter replaces the client
 * with a rebuilt copy, so a change applies only to calls started afterwards. download relies on
 * CacheFileManager already having a context set.
 */
package cn.com.jt11.trafficnews.common.download;

import android.content.Context;

import cn.com.jt11.trafficnews.common.cache.CacheFileManager;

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

public class Downloader {
    /**
     * STATE_NORMAL is also the code download passes to onError for both HTTP and network failures.
     */
    public static final int STATE_NORMAL = 1;
    public static final int STATE_PAUSED = 2;
    public static final int STATE_FAILED = 3;
    private static final int TIMEOUT_MILLIS = 30000;
    private static final Downloader instance = new Downloader();
    private OkHttpClient client;
    private Context context;

    private Downloader() {
        client = new OkHttpClient();
        // OkHttpClient is immutable, so each setter builds a new client from the current one; the
        // three calls stack, and each keeps the timeouts set before it.
        setConnectTimeout(TIMEOUT_MILLIS);
        setReadTimeout(TIMEOUT_MILLIS);
        setWriteTimeout(TIMEOUT_MILLIS);
    }

    public static Downloader getInstance() {
        return instance;
    }

    public void download(final String url, final String fileName, final DownloadListener listener) {
        Request request = new Request.Builder().url(url).build();
        // enqueue returns at once. onResponse and onFailure run on an OkHttp worker thread, so
        // listener code that touches views has to switch to the main thread itself.
        client.newCall(request).enqueue(new Callback() {

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Responses outside 200–299 report "请求失败" and write nothing to disk.
                if (!response.isSuccessful()) {
                    if (listener != null)
                        listener.onError(STATE_NORMAL, "请求失败");
                    return;
                }
                File file = CacheFileManager.getInstance().getApkFile(url,fileName);
                byte[] buf = new byte[1024 * 1024];
                // Opening a FileOutputStream truncates the file, so an earlier download with the
                // same fileName is overwritten rather than appended to.
                FileOutputStream fos = new FileOutputStream(file);
                InputStream is = response.body().byteStream();
                int len;
                // Copies in chunks of up to 1 MiB and flushes after each write.
                while ((len = is.read(buf, 0, buf.length)) != -1) {
                    fos.write(buf, 0, len);
                    fos.flush();
                }
                fos.close();
                listener.onSuccess(file);
            }

            @Override
            public void onFailure(Call call, IOException e) {
                listener.onError(STATE_NORMAL, e.getMessage());
            }
        });
    }

    /**
     * Asynchronous call with the caller's own callback; nothing is saved to a file here.
     */
    public void enqueue(String url, Callback callback) {
        Request request = new Request.Builder().url(url).build();
        client.newCall(request).enqueue(callback);
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public void setConnectTimeout(int connectTimeoutMills) {
        client = client.newBuilder().connectTimeout(connectTimeoutMills, TimeUnit.MILLISECONDS).build();
    }

    public void setReadTimeout(int readTimeoutMills) {
        client = client.newBuilder().readTimeout(readTimeoutMills, TimeUnit.MILLISECONDS).build();
    }

    public void setWriteTimeout(int writeTimeoutMills) {
        client = client.newBuilder().writeTimeout(writeTimeoutMills, TimeUnit.MILLISECONDS).build();
    }

    /**
     * Blocks the calling thread, so on Android it has to run off the main thread. It returns null
     * on an I/O error, and the caller must close any Response it gets back.
     */
    public Response execute(String url) {
        Request request = new Request.Builder().url(url).build();
        try {
            return client.newCall(request).execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * HTTP ranges are inclusive, so startByte 0 and endByte 1023 send bytes=0-1023 and ask for the
     * first 1024 bytes. A server that ignores Range answers 200 with the whole body instead of
     * 206, so the status code tells the two cases apart.
     */
    public Response executeRange(String url, long startByte, long endByte) {
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Range", "bytes=" + startByte + "-" + endByte)
                .build();
        try {
            return client.newCall(request)
                    .execute();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
