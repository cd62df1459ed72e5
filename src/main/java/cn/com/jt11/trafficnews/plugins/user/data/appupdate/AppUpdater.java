/*
 * Declares the update contract. One call asks for upgrade information and reports it through
 * UpgradeListener. The other fetches a file from a URL and reports progress, success or failure
 * through DownloadListener.
 */
package cn.com.jt11.trafficnews.plugins.user.data.appupdate;

import cn.com.jt11.trafficnews.plugins.user.data.bean.download.ApkParser;

import java.io.File;

public interface AppUpdater {

    void checkUpgrade(UpgradeListener listener);

    void download(String url, DownloadListener listener);

    interface UpgradeListener {
        void onUpgradeSuccess(ApkParser apk);

        void onUpgradeFail(int errorCode, String message);
    }


    interface DownloadListener {
        void onDownloadSuccess(File file);

        void onProgress(int progress);

        void onDownloadFail(int errorCode, String errorMessage);
    }
}
