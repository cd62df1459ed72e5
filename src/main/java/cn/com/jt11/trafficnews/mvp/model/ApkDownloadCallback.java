/*
 * Reports an APK download's start, progress, saved file, error and completion.
 */
package cn.com.jt11.trafficnews.mvp.model;

import java.io.File;

public interface ApkDownloadCallback {
    void onStart();
    void onProgress(int progress);//进度
    void onSuccess(File currentFolder);
    void onError();
    void onComplete();
}
