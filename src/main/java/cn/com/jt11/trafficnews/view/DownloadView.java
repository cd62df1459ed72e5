/*
 * Callbacks that DownloadPresenter uses to show download progress, the finished file and failure.
 */
package cn.com.jt11.trafficnews.view;

import java.io.File;

public interface DownloadView {

    /**
     * 显示下载进度
     * @param progress 当前下载进度
     */
     void updateProgress(int progress);

     void onDownloaded(File f);

     void onDownloadFailed();

}
