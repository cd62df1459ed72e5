/*
 * Runs each added download on a fixed thread pool and posts every listener call to the main
 * looper. download finishes at once when the file exists and may be kept. Otherwise it executes
 * the request's call and streams the body into a ".download" file beside the target, posting
 * progress as it goes, then renames that file into place. Any IOException or RuntimeException ends
 * the task as onCancel if the request was canceled, else as onDownloadError. The shared set lets
 * stop cancel whatever is still running.
 */
package cn.com.jt11.trafficnews.common.http.nohttp.download;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Runs downloads on its own threads; each writes to a temporary file that takes the request's file
 * name once it is complete.
 */
public class DownloadQueue {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final ExecutorService executor;
    /**
     * Concurrent, since stop iterates it on the caller's thread while the workers remove their
     * requests.
     */
    private final Set<DownloadRequest> requests = Collections.newSetFromMap(new ConcurrentHashMap<>());

    public DownloadQueue(int threadPoolSize) {
        executor = Executors.newFixedThreadPool(threadPoolSize, runnable -> {
            Thread thread = new Thread(runnable, "DownloadQueue");
            thread.setDaemon(true);
            return thread;
        });
    }

    public void add(int what, DownloadRequest request, DownloadListener listener) {
        requests.add(request);
        executor.execute(() -> {
            try {
                download(what, request, listener);
            } catch (IOException | RuntimeException e) {
                // Canceling the call makes execute or the read throw, so the request's flag, not
                // the exception, decides which callback runs.
                if (request.isCanceled()) {
                    MAIN.post(() -> listener.onCancel(what));
                } else {
                    MAIN.post(() -> listener.onDownloadError(what, e));
                }
            } finally {
                requests.remove(request);
            }
        });
    }

    /** Cancels the downloads still running; the queue takes new ones afterwards. */
    public void stop() {
        for (DownloadRequest request : requests) {
            request.cancel();
        }
    }

    private void download(int what, DownloadRequest request, DownloadListener listener) throws IOException {
        File file = request.getFile();
        // This path posts only onFinish, with no onStart or onProgress.
        if (file.exists() && !request.isDeleteOld()) {
            MAIN.post(() -> listener.onFinish(what, file.getAbsolutePath()));
            return;
        }
        NoHttpConfig config = NoHttp.getConfig();
        Call call = config.getNetworkExecutor().newCall(request, config);
        // setCall cancels the call at once if stop came first.
        request.setCall(call);
        File temp = new File(file.getPath() + ".download");
        try (Response response = call.execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }
            // contentLength is -1 when the length is unknown; progress then stays 0 and is posted
            // once.
            long allCount = response.body().contentLength();
            Headers headers = new Headers(response.code(), response.headers());
            MAIN.post(() -> listener.onStart(what, false, 0, headers, allCount));
            file.getParentFile().mkdirs();
            long started = SystemClock.elapsedRealtime();
            long count = 0;
            int lastProgress = -1;
            byte[] buffer = new byte[8192];
            try (InputStream in = response.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                for (int read; (read = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, read);
                    count += read;
                    // Posted only when the whole percent changes, about once per percent for a
                    // known length; 5000 of 20000 bytes gives 25.
                    int progress = allCount > 0 ? (int) (count * 100 / allCount) : 0;
                    if (progress != lastProgress) {
                        lastProgress = progress;
                        long fileCount = count;
                        // Bytes per second since the body began: 4096 bytes after 500 ms gives
                        // 8192. The max keeps the divisor from being zero in the first
                        // millisecond.
                        long speed = count * 1000 / Math.max(1, SystemClock.elapsedRealtime() - started);
                        MAIN.post(() -> listener.onProgress(what, progress, fileCount, speed));
                    }
                }
            }
        }
        if (file.exists()) {
            file.delete();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Cannot write " + file);
        }
        MAIN.post(() -> listener.onFinish(what, file.getAbsolutePath()));
    }
}
