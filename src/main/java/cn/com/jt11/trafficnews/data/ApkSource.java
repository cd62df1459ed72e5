/*
 * Declares the contract for parsing and downloading APKs: a callback setter, a download call, and
 * two listener interfaces that report success, coded failure and download progress.
 */
package cn.com.jt11.trafficnews.data;

import cn.com.jt11.trafficnews.data.bean.ApkParser;

import java.io.File;

public interface ApkSource {

    void setCallback(ApkParseCallback callback);

    void downloadApk(String url, DownloadListener callback);

    interface ApkParseCallback {
        void onSuccess(ApkParser apkParser);

        void onFail(int code, String message);
    }

    interface DownloadListener {
        void onSuccess(File file);

        void onFail(int code, String message);

        void onProgress(int progress);
    }

}
