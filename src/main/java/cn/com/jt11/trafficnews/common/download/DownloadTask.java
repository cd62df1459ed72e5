/*
 * Downloads one byte range of a URL on a background thread and writes it into the shared cache
 * file at that range's offset. Bytes read are counted in the NewsItem's authorId field, added to
 * any count it already held, and saved through DownloadDbManager whether the read succeeds or
 * fails. Results reach the DownloadListener as onSuccess with the file or onFailure with code 1.
 */
package cn.com.jt11.trafficnews.common.download;

import android.os.Process;

import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import cn.com.jt11.trafficnews.common.cache.FileCache;
import cn.com.jt11.trafficnews.common.download.db.DownloadDbManager;
import cn.com.jt11.trafficnews.common.download2.DownloadListener;
import cn.com.jt11.trafficnews.common.download2.HttpManager;
import cn.com.jt11.trafficnews.common.logging.Logger;
import cn.com.jt11.trafficnews.common.model.NewsItem;

public class DownloadTask implements Runnable {
    private long start, end;        // 下载的起点和终点
    private String url;            // 下载地址
    private DownloadListener callback; // 回调
    private NewsItem progress;

    public DownloadTask(long start, long end, String url, DownloadListener callback, NewsItem progress) {
        this.start = start;
        this.end = end;
        this.url = url;
        this.callback = callback;
        this.progress = progress;
    }

    /**
     * Starts from a new NewsItem instead of a stored one, so no earlier progress is carried in.
     */
    public DownloadTask(long start, long end, String url, DownloadListener callback) {
        this.start = start;
        this.end = end;
        this.url = url;
        this.callback = callback;
        this.progress = new NewsItem();
    }

    @Override
    public void run() {

        System.out.println("第" + Thread.currentThread().getName() + "条线程，下载索引：" + start + "~" + end);

        // Lowers this thread's scheduling priority so range downloads yield to foreground work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);

        Response response = HttpManager.getInstance().getRange(url, start, end);

        // A null response with a listener present reports failure and returns before any file is
        // opened.
        if (null == response && callback != null) {
            callback.onFailure(1, "网络出问题了");
            return;
        }

        File file = FileCache.getInstance().getCacheFile(url);

        System.out.println("文件路径" + file.length());

        long downloaded = 0L;
        long startTemp = 0;
        // startTemp keeps the count saved by an earlier run, or 0 when none was recorded.
        if (null == progress.getAuthorId()) {
            startTemp = 0L;
        } else {
            startTemp = progress.getAuthorId();
        }
        RandomAccessFile accessFile = null;
        try {
            // In "rwd" mode each write of file content reaches storage synchronously, and seeking
            // to start lets several tasks fill separate slices of the same file.
            accessFile = new RandomAccessFile(file, "rwd");

            accessFile.seek(start);

            int len = -1;

            byte[] buffer = new byte[512 * 1024];

            InputStream inputStream = response.body().byteStream();
            while ((len = inputStream.read(buffer, 0, buffer.length)) != -1) {

                accessFile.write(buffer, 0, len);

                downloaded += len;

                // During the loop authorId holds only this run's bytes. The earlier count is added
                // once afterwards, so a saved 1000 plus 500 read now gives 1500.
                progress.setAuthorId(downloaded);

                Logger.debug("tomas", "Current Thread id  ----->" + Thread.currentThread().getId() + "本次下载数量  ----->" + downloaded);
            }

            progress.setAuthorId(progress.getAuthorId() + startTemp);

            System.out.println("线程_" + Thread.currentThread().getName() + "的下载起点是 " + start + "  下载终点是: " + end);

            accessFile.close();

            System.out.println("第 " + Thread.currentThread().getName() + "条线程下载完成 !");

            // Each range task reports success on its own and passes the whole file, not just its
            // slice.
            callback.onSuccess(file);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(1, "网络出问题了");
            }
        } finally {
            // Saving in finally keeps the partial count after an error. A second close of an
            // already closed file causes no problem.
            DownloadDbManager.getInstance().save(progress);
            closeQuietly(accessFile);
            // Closing the okhttp Response releases its body and connection.
            closeQuietly(response);
        }
    }

    /**
     * Ignores null and prints, rather than throws, any IOException from close.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
