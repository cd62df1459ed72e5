/*
 * Downloads a file by URL through a DownloadRequester and reports to a FileUploadCallback,
 * forwarding the finished File, progress values and failure to it.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.download;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.download.DownloadCallback;
import cn.com.jt11.trafficnews.plugins.user.data.download.DownloadRequester;
import cn.com.jt11.trafficnews.plugins.user.data.callback.file.FileUploadCallback;

import java.io.File;

public class DownloadPresenter {

    private DownloadRequester model;

    private FileUploadCallback view;

    public DownloadPresenter(FileUploadCallback callback) {
        this.view = callback;
        model = new DownloadRequester();
    }

    @SuppressLint("NewApi")
    public void download(String fileUrl) {
        model.download(fileUrl, new DownloadCallback() {
            @Override
            public void onSuccess(File file) {
                view.onSuccess(file);
            }

            @Override
            public void onProgress(int currentLength) {
                // Progress arrives as an int named currentLength and is passed to the view as is,
                // with no scaling to a percentage.
                view.onProgress(currentLength);
            }

            @Override
            public void onFailure() {
                // A failure carries no message here, so the view gets only onComplete11 with no
                // arguments.
                view.onComplete11();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
