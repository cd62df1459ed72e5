/*
 * Downloads an APK through the NoHttp download queue into versionDir and forwards progress and the
 * finished file to ApkDownloadCallback.
 */
package cn.com.jt11.trafficnews.mvp.model;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.nohttp.Headers;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadListener;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadRequest;
import cn.com.jt11.trafficnews.common.util.Md5Util;

import java.io.File;

public class ApkDownloader {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void downloadApk(String versionName, String versionDir, ApkDownloadCallback callback) {
        // versionName is both the request's first argument and, hashed with Md5Util, the file
        // name, so the same version name always maps to the same file name in versionDir.
        DownloadRequest downloadRequest = NoHttp.createDownloadRequest(versionName,versionDir
                , Md5Util.md5(versionName) + ".apk", false, false);
        DownloadQueue queue = NoHttp.getDownloadQueue(); // 下载管理
        queue.add(0, downloadRequest, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception exception) {
                // The exception is only logged, and the callback hears of it through its onStart
                // method before this request is cancelled.
                Logger.d("错误了：：：：" + exception.getMessage());
                callback.onStart();
                downloadRequest.cancel();
            }

            @Override
            public void onFinish(int what, String filePath) {
                // The callback receives the saved file before the queue is stopped; onComplete is
                // not called here.
                callback.onSuccess(new File(filePath));
                queue.stop();
            }

            @Override
            public void onCancel(int what) {

            }

            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {

            }

            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
                callback.onProgress(progress);
            }
        });
    }
}
