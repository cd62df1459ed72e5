/*
 * Sends a video publish request, built from a map, through VideoPublishRequest and reports to a
 * VideoUploadView. Start hides loading, success shows the UpLoadVideoBean, and an error shows its
 * message.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter.videopublish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.publish.model.videopublish.VideoPublishCallback;
import cn.com.jt11.trafficnews.publish.model.videopublish.VideoPublishRequest;
import cn.com.jt11.trafficnews.publish.view.videoupload.VideoUploadView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import java.util.Map;

public class VideoUploadPresenter {
    private VideoUploadView view;
    private VideoPublishRequest requester;

    public VideoUploadPresenter(VideoUploadView view) {
        this.view = view;
        requester = new VideoPublishRequest();
    }

    @SuppressLint("NewApi")
    public void uploadVideo(String url, Map data) {
        requester.publishVideo(url, data, new VideoPublishCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(UpLoadVideoBean bean) {
                view.showVideoUploaded(bean);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {
            }
        });
    }

}
