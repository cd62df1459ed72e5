package cn.com.jt11.trafficnews.utils;

import android.content.Context;

import cn.com.jt11.trafficnews.common.util.Md5Util;
import cn.com.jt11.trafficnews.common.http.nohttp.Headers;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadListener;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadRequest;

import com.tencent.smtt.sdk.QbSdk;
import com.tencent.smtt.sdk.ValueCallback;

public class DocumentOpener {
    //文件下载
    public static void downloadAndOpen(String url, String suffix, Context context) {
        // The file name is the MD5 of the URL followed by suffix. The same URL and suffix
        // therefore always map to the same file in the external cache directory.
        final String name = Md5Util.md5(url) + suffix;
        final DownloadRequest request = NoHttp.createDownloadRequest(url, context.getExternalCacheDir().getPath(), name, false, false);
        final DownloadQueue queue = NoHttp.getDownloadQueue();
        // 0 is the id passed back as what in each callback.
        queue.add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int what, Exception e) {
                HttpLogger.d("错误了：：：："+e.getMessage());
                request.cancel();
            }
            @Override
            public void onStart(int what, boolean isResume, long rangeSize, Headers responseHeaders, long allCount) {
            }
            @Override
            public void onProgress(int what, int progress, long fileCount, long speed) {
            }
            // After opening the file, only this request is cancelled; the shared download queue
            // keeps running.
            @Override
            public void onFinish(int what, String filePath) {
                //加载文件
                QbSdk.openFileReader(context, filePath, null, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        HttpLogger.d("腾讯X5打开文件回调：：："+value);
                    }
                });

                request.cancel();
            }
            @Override
            public void onCancel(int what) {

            }
        });
    }

}
