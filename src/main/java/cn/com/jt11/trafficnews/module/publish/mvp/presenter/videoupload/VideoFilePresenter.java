/*
 * Uploads a video file through VideoUploadRequest for a VideoPublishView; it follows the same
 * pattern as VideoUploadPresenter but takes a File instead of a map. Start calls hideLoading2,
 * success passes the returned UpLoadVideoBean to showVideoPublished, and errors go to showError3.
 * Completion does nothing.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter.videoupload;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.publish.model.videoupload.VideoUploadCallback;
import cn.com.jt11.trafficnews.publish.model.videoupload.VideoUploadRequest;
import cn.com.jt11.trafficnews.publish.view.videopublish.VideoPublishView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import java.io.File;

public class VideoFilePresenter {
    private VideoPublishView view;
    private VideoUploadRequest requester;

    public VideoFilePresenter(VideoPublishView view) {
        this.view = view;
        requester = new VideoUploadRequest();
    }

    @SuppressLint("NewApi")
    public void uploadVideoFile(String url, File file) {
        requester.uploadVideo(url, file, new VideoUploadCallback() {
            @Override
            public void onStart() {
                view.hideLoading2();
            }

            @Override
            public void onSuccess(UpLoadVideoBean bean) {
                view.showVideoPublished(bean);
            }

            @Override
            public void onError(String message) {
                view.showError3(message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
