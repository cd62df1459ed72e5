/*
 * Adapts AppUpdaterImpl's download listener to DownloadCallback, so callers get the downloaded
 * file, progress values and a bare failure signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.download;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.plugins.user.data.appupdate.AppUpdater;
import cn.com.jt11.trafficnews.plugins.user.data.appupdate.AppUpdaterImpl;

import java.io.File;

/**
 * 下载APP
 */

public class DownloadRequester {
    /**
     * 下载APP
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void download(String urlstr
            , final DownloadCallback callback){

        // A new updater is made for each download and no reference to it is kept.
        AppUpdaterImpl updater = new AppUpdaterImpl();
        updater.download(urlstr
                , new AppUpdater.DownloadListener() {
                    @Override
                    public void onDownloadSuccess(File file) {
                        callback.onSuccess(file);
                    }
                    @Override
                    public void onDownloadFail(int code, String error) {
                        // The error code and message are dropped; the callback only learns that
                        // the download failed.
                        callback.onFailure();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Progress passes through unchanged; this adapter never calls the
                        // callback's onFinish.
                        callback.onProgress(progress);
                    }
                }
        );

    }
}
