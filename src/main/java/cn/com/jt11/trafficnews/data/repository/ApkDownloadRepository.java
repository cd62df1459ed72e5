/*
 * Holds a DownloadCallback and starts APK downloads through ApkDownloadRequest. File, progress and
 * failure events are passed through to that callback.
 */
package cn.com.jt11.trafficnews.data.repository;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.callback.DownloadCallback;
import cn.com.jt11.trafficnews.data.remote.ApkDownloadCallback;
import cn.com.jt11.trafficnews.data.remote.ApkDownloadRequest;

import java.io.File;

public class ApkDownloadRepository {
    private ApkDownloadRequest downloader;
    /**
     * Set once in the constructor, so every download started on this instance reports to the same
     * callback, including downloads that overlap.
     */
    private DownloadCallback callback;

    public ApkDownloadRepository(DownloadCallback callback) {
        this.callback = callback;
        downloader = new ApkDownloadRequest();
    }

    @SuppressLint("NewApi")
    public void download(String url) {
        downloader.download(url, new ApkDownloadCallback() {
            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onFail() {
                callback.onFail();
            }

            // The finish signal is not passed on, so DownloadCallback treats onSuccess or onFail
            // as the end of a download.
            @Override
            public void onFinish() {

            }
        });
    }
}
