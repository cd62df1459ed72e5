/*
 * Starts file downloads through a DownloadRequest built once per instance and passes each result
 * to the FileDownloadView given at construction. A finished download hands the resulting File to
 * the view, a failure is reported with no details, and progress values are passed on unchanged.
 */
package cn.com.jt11.trafficnews.api.download;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.download.DownloadCallback;
import cn.com.jt11.trafficnews.presenter.download.DownloadRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.download.FileDownloadView;

import java.io.File;

public class FileDownloader {

    private FileDownloadView view;

    private DownloadRequest client;


    public FileDownloader(FileDownloadView view){
        this.view = view;
        client = new DownloadRequest();
    }

    @SuppressLint("NewApi")
    public void download(String url) {
        // Every call builds a new callback, while the client and the view are shared by all calls
        // on this instance.
        client.downloadFile(url, new DownloadCallback() {
            @Override
            public void onSuccess(File data) {
                view.onDownloadSuccess(data);
            }

            @Override
            public void onError() {
                view.onDownloadFailed();
            }

            @Override
            public void onProgress(int progress) {
                view.onDownloadProgress(progress);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
