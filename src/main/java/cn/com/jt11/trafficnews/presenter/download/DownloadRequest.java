/*
 * Starts an APK download through AppUpdateRepository and forwards its progress, finished file and
 * failure to a DownloadCallback.
 */
package cn.com.jt11.trafficnews.presenter.download;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.module.user.mvp.update.AppUpdateApi;
import cn.com.jt11.trafficnews.module.user.mvp.update.AppUpdateRepository;

import java.io.File;

/**
 * @描述 ： 文件下载请求
 */
public class DownloadRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void downloadFile(String url,final DownloadCallback callback){
        // A new repository is created on each call, and progress values are passed on unchanged.
        new AppUpdateRepository().downloadApk(url, new AppUpdateApi.DownloadListener() {
            @Override
            public void onProgress(int progress) {
                callback.onProgress(progress);
            }

            @Override
            public void onDownloadComplete(File apkFile) {
                callback.onSuccess(apkFile);
            }

            @Override
            public void onDownloadFailed(int errorCode, String message) {
                // The error code and message are dropped, so callers only learn that the download
                // failed.
                callback.onError();
            }
        });
    }
}
