/*
 * Declares an updater contract: callers register an ApkParseListener for parse results, then start
 * a download by version name and receive start, success or error through a DownloadListener.
 */
package cn.com.jt11.trafficnews.mvp;

import cn.com.jt11.trafficnews.data.bean.ApkParser;

import java.io.File;

public interface ApkUpdater {

    interface ApkParseListener {
        void onParsed(ApkParser apkInfo);
        void onError(int errorCode, String errorMsg);
    }

    interface DownloadListener {
        void onStart(int threadCount);
        void onSuccess(File apkFile);
        void onError(int errorCode, String errorMsg);
    }

    void setParseListener(ApkParseListener listener);

    void downloadApk(String versionName, DownloadListener listener);
}
