/*
 * Wraps the AppUpdateDataSource download behind ApkDownloadCallback and passes each of its
 * listener events on.
 */
package cn.com.jt11.trafficnews.data.remote;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.data.ApkSource;
import cn.com.jt11.trafficnews.data.source.AppUpdateDataSource;

import java.io.File;

public class ApkDownloadRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void download(String url, final ApkDownloadCallback callback) {
        new AppUpdateDataSource().downloadApk(url, new ApkSource.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                callback.onSuccess(file);
                callback.onFinish();
            }

            @Override
            public void onFail(int code, String message) {
                // The failure code and message are dropped. Success and failure are each followed
                // by onFinish and progress is not, so onFinish marks the end of a download.
                callback.onFail();
                callback.onFinish();
            }

            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }
        });
    }
}
