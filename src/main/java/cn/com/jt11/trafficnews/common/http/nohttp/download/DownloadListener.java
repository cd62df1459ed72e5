package cn.com.jt11.trafficnews.common.http.nohttp.download;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;

/**
 * Hears a download on the main thread. A caller overrides the full names or the short ones:
 * d is the start, e the progress, a the finish, b the error, c the cancel.
 */
public interface DownloadListener {

    default void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
        d(what, isResume, rangeSize, responseHeaders, allCount);
    }

    /** progress is in percent, fileCount the bytes written so far, speed in bytes a second. */
    default void onProgress(int what, int progress, long fileCount, long speed) {
        e(what, progress, fileCount, speed);
    }

    default void onFinish(int what, String filePath) {
        a(what, filePath);
    }

    default void onDownloadError(int what, Exception exception) {
        b(what, exception);
    }

    default void onCancel(int what) {
        c(what);
    }

    default void a(int what, String filePath) {
    }

    default void b(int what, Exception exception) {
    }

    default void c(int what) {
    }

    default void d(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
    }

    default void e(int what, int progress, long fileCount, long speed) {
    }
}
