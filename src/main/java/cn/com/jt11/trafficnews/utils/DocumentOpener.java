package cn.com.jt11.trafficnews.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import cn.com.jt11.trafficnews.common.util.Md5Util;
import cn.com.jt11.trafficnews.common.http.nohttp.Headers;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadListener;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.download.DownloadRequest;

import java.io.File;
import java.util.Locale;

public class DocumentOpener {
    //文件下载
    public static void downloadAndOpen(String m, String s, Context context) {
        // The file name is the MD5 of the URL followed by s. The same URL and suffix therefore
        // always map to the same file in the external cache directory.
        final String name = Md5Util.md5(m) + s;
        final DownloadRequest request = NoHttp.createDownloadRequest(m, context.getExternalCacheDir().getPath(), name, false, false);
        final DownloadQueue queue = NoHttp.getDownloadQueue();
        // 0 is the id passed back as i in each callback.
        queue.add(0, request, new DownloadListener() {
            @Override
            public void onDownloadError(int i, Exception e) {
                HttpLogger.d("错误了：：：："+e.getMessage());
                request.cancel();
            }
            @Override
            public void onStart(int i, boolean b, long l, Headers headers, long l1) {
            }
            @Override
            public void onProgress(int i, int i1, long l, long l1) {
            }
            // This s is the downloaded file's path and shadows the suffix parameter. After opening
            // the file, the whole shared download queue is stopped.
            @Override
            public void onFinish(int i, String s) {
                //加载文件
                // The served X5 SDK (tbssdk 44286) has no file reader, so the file opens in the
                // viewer that the system offers for its type.
                openFile(context, s);

                queue.stop();
            }
            @Override
            public void onCancel(int i) {

            }
        });
    }

    private static void openFile(Context context, String path) {
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                MimeTypeMap.getFileExtensionFromUrl(path).toLowerCase(Locale.ROOT));
        Intent intent = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(uri, type != null ? type : "*/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            HttpLogger.d("没有能打开文件的应用：：：" + path);
        }
    }
}
