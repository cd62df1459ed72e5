/*
 * Runs each download as one executor task that loops over attempts. fetch opens a full or Range
 * request from the url's saved record, write streams the body into the cache file at the record's
 * offset and saves the advanced record, and an IOException makes the loop sleep and try again. The
 * DownloadStore row is the state shared between attempts and app runs. Tasks queued before init
 * stay on the old executor.
 */
package cn.com.jt11.trafficnews.common.download2;

import cn.com.jt11.trafficnews.common.cache.CacheFileManager;
import cn.com.jt11.trafficnews.common.database.DownloadStore;
import cn.com.jt11.trafficnews.common.download.DownloadListener;
import cn.com.jt11.trafficnews.common.download.Downloader;
import cn.com.jt11.trafficnews.common.model.DownloadRecord;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Response;

/**
 * Downloads a url into its cache file (CacheFileManager) through Downloader, config.getMaxTasks()
 * at a time. How far a download has come is kept in DownloadStore, so a failed or interrupted one
 * goes on from there with a Range request; a failure is tried again getMaxRetryCount() times,
 * getRetryInterval() seconds apart. The listener hears, on the download's thread, the progress in
 * percent (onStateChanged), then onSuccess with the file or onError.
 */
public class DownloadManager {
    private static final DownloadManager instance = new DownloadManager();
    private DownloadConfig config = new DownloadConfig.Builder().build();
    private ExecutorService executor = Executors.newSingleThreadExecutor();

    private DownloadManager() {
    }

    public static DownloadManager getInstance() {
        return instance;
    }

    public void init(DownloadConfig config) {
        this.config = config;
        executor.shutdown();
        // newFixedThreadPool throws IllegalArgumentException if getMaxTasks() is below 1.
        executor = Executors.newFixedThreadPool(config.getMaxTasks());
    }

    public void download(final String url, final DownloadListener listener) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Attempt 0 is the first try, so getMaxRetryCount() of 2 gives three tries and two
                // waits.
                for (int attempt = 0; ; attempt++) {
                    try {
                        File file = fetch(url, listener);
                        // Removing the record first makes a later download of this url start from
                        // scratch instead of resuming a finished range.
                        DownloadStore.getInstance().deleteByUrl(url);
                        listener.onSuccess(file);
                        return;
                    } catch (IOException e) {
                        if (attempt >= config.getMaxRetryCount()) {
                            listener.onError(Downloader.STATE_FAILED, e.getMessage());
                            return;
                        }
                    }
                    try {
                        // 1000L makes the product a long, so a large interval cannot overflow int.
                        Thread.sleep(config.getRetryInterval() * 1000L);
                    } catch (InterruptedException e) {
                        listener.onError(Downloader.STATE_FAILED, e.getMessage());
                        return;
                    }
                }
            }
        });
    }

    private File fetch(String url, DownloadListener listener) throws IOException {
        File file = CacheFileManager.getInstance().getCacheFile(url);
        List<DownloadRecord> records = DownloadStore.getInstance().queryByUrl(url);
        DownloadRecord record = records.isEmpty() ? null : records.get(0);
        Response response;
        // end is length - 1, so a body of unknown length (-1) leaves end -2, and every later try
        // then asks for the whole file.
        if (record != null && record.getEnd() >= 0) {
            response = Downloader.getInstance().executeRange(url,
                    record.getStart() + record.getDownloaded(), record.getEnd());
        } else {
            response = Downloader.getInstance().execute(url);
        }
        if (response == null) {
            throw new IOException("请求失败");
        }
        try {
            if (!response.isSuccessful()) {
                // A finished range answers 416; anything else is a failure.
                if (response.code() == 416 && record != null && file.length() > record.getEnd()) {
                    // Example: end 999 and a 1000-byte file mean every byte is there, so the file
                    // is returned as is.
                    return file;
                }
                throw new IOException("请求失败 " + response.code());
            }
            if (record == null || response.code() != 206) {
                // A new download, or a server that sends the whole file again.
                long length = response.body().contentLength();
                // Keeps the old row's id, if any, so saving overwrites that row instead of adding
                // a second one; downloaded 0 makes write truncate the file first.
                record = new DownloadRecord(record == null ? null : record.getId(), url, 0, 0,
                        length - 1, 0);
            }
            write(file, response.body().byteStream(), record, listener);
            return file;
        } finally {
            response.close();
        }
    }

    private void write(File file, InputStream in, DownloadRecord record, DownloadListener listener)
            throws IOException {
        RandomAccessFile out = new RandomAccessFile(file, "rw");
        try {
            long offset = record.getStart() + record.getDownloaded();
            if (record.getDownloaded() == 0) {
                // Truncating on a fresh start leaves no bytes of an older, longer file past the
                // new end.
                out.setLength(0);
            }
            out.seek(offset);
            long total = record.getEnd() - record.getStart() + 1;
            int lastPercent = -1;
            byte[] buffer = new byte[64 * 1024];
            int len;
            try {
                while ((len = in.read(buffer)) != -1) {
                    out.write(buffer, 0, len);
                    record.setDownloaded(record.getDownloaded() + len);
                    // downloaded counts earlier attempts too, so a resumed download goes on from
                    // its old percent: 250 of 1000 bytes gives 25.
                    int percent = total > 0 ? (int) (record.getDownloaded() * 100 / total) : 0;
                    // Reporting only changes limits the listener to about one call per percent
                    // instead of one per buffer.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        listener.onStateChanged(percent);
                    }
                }
            } finally {
                // Saved even when reading fails, so the next try resumes after the last written
                // bytes.
                DownloadStore.getInstance().save(record);
            }
        } finally {
            out.close();
        }
    }
}
