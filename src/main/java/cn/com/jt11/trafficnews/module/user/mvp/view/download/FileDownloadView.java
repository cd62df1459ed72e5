/*
 * Download callbacks: start, integer progress, the finished file, or a failure without details.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.download;

import java.io.File;

public interface FileDownloadView {
    void onDownloadStart();
    void onDownloadProgress(int progress);
    void onDownloadSuccess(File downloadFile);
    void onDownloadFailed();
}
