/*
 * Listener for an APK download: file, failure, progress, finish.
 */
package cn.com.jt11.trafficnews.data.remote;

import java.io.File;

public interface ApkDownloadCallback {
    void onSuccess(File file);

    void onFail();

    void onProgress(int progress);

    void onFinish();
}
