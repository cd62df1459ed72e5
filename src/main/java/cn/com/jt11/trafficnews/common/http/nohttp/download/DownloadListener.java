package cn.com.jt11.trafficnews.common.http.nohttp.download;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;

/**
 * Hears a download on the main thread.
 */
public interface DownloadListener {

    default void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    /** progress is in percent, fileCount the bytes written so far, speed in bytes a second. */
    default void onProgress(int what, int progress, long fileCount, long speed) {
    }

    default void onFinish(int what, String filePath) {
    }

    default void onDownloadError(int what, Exception exception) {
    }

    default void onCancel(int what) {
    }
}
