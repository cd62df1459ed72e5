/*
 * Presenter that starts an APK download through ApkDownloader and passes events to a DownloadView.
 * Progress values go to updateProgress and the finished File goes to onDownloaded. The downloader
 * is created in the constructor, so each presenter owns one. Each downloadFile call registers its
 * own callback.
 */
package cn.com.jt11.trafficnews.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.mvp.model.ApkDownloadCallback;
import cn.com.jt11.trafficnews.mvp.model.ApkDownloader;
import cn.com.jt11.trafficnews.view.DownloadView;

import java.io.File;

public class DownloadPresenter {
    private DownloadView downloadView;
    private ApkDownloader downloadModel;

    public DownloadPresenter(DownloadView view) {
        this.downloadView = view;
        this.downloadModel = new ApkDownloader();
    }


    @SuppressLint("NewApi")
    public void downloadFile(String url,String fileName) {
        // The URL and target file name go to the downloader exactly as given.
        downloadModel.downloadApk(url, fileName,new ApkDownloadCallback() {

            @Override
            public void onStart() {
                downloadView.onDownloadFailed();
            }

            @Override
            public void onSuccess(File file) {
                downloadView.onDownloaded(file);
            }

            @Override
            public void onProgress(int progress) {
                // Progress is passed on unchanged, with no scaling or range check.
                downloadView.updateProgress(progress);
            }

            @Override
            public void onError() {

            }

            @Override
            public void onComplete() {

            }
        });
    }

}
