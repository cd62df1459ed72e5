/*
 * Uploads a video file through an UploadVideoRequest and relays its UploadVideoCallback to the
 * VideoFileView. The view gets the UpLoadVideoBean on success and the message on failure, and
 * start becomes onRequestStart. The finish event is received but not forwarded.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter.uploadvideo;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.uploadvideo.VideoFileView;
import cn.com.jt11.trafficnews.plugins.publish.data.model.uploadvideo.UploadVideoCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.uploadvideo.UploadVideoRequest;

import java.io.File;

public class VideoFilePresenter {
    /**
     * 接口回调
     */
    private VideoFileView view;

    /**
     * 数据请求
     */
    private UploadVideoRequest repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public VideoFilePresenter(VideoFileView view) {
        this.view = view;
        // Created once and reused for every upload on this presenter.
        this.repository = new UploadVideoRequest();
    }

    /**
     * 上传视频
     *
     * @param url    上传地址
     * @param params 视频文件
     */
    @SuppressLint("NewApi")
    public void uploadVideo(String url, File params) {
        // The File in params goes to the request unchanged, with a new callback for each upload.
        repository.uploadVideo(url, params, new UploadVideoCallback() {
            @Override
            public void onSuccess(UpLoadVideoBean upLoadVideoBean) {
                view.onSuccess(upLoadVideoBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onStart() {
                view.onRequestStart();
            }

            // Empty, so the view gets no finish notice.
            @Override
            public void onFinish() {

            }
        });
    }
}
