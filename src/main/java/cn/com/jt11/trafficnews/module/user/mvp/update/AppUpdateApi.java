/*
 * Callback contract for app updating. checkUpgrade reports the parsed upgrade info or an error
 * code and message, while downloadApk reports integer progress followed by the finished file or a
 * failure.
 */
package cn.com.jt11.trafficnews.module.user.mvp.update;

import cn.com.jt11.trafficnews.plugins.user.data.bean.download.ApkParser;

import java.io.File;

public interface AppUpdateApi {
    public interface DownloadListener {
        void onDownloadComplete(File file);
        void onProgress(int progress);
        void onDownloadFailed(int errorCode, String errorMessage);
    }
    public interface UpgradeListener {
        void onUpgradeParsed(ApkParser apkParser);
        void onError(int errorCode, String errorMessage);
    }
    void downloadApk(final String downloadUrl, final DownloadListener downloadListener);
    void checkUpgrade(final UpgradeListener upgradeListener);
}
