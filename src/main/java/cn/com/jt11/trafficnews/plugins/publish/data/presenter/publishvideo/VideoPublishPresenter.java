/*
 * Publishes a video entry through a PublishVideoRequest and maps its PublishVideoCallback onto the
 * VideoPublishView. Success delivers the UpLoadVideoBean to onPublishSuccess, failure goes to
 * onPublishFailure and start to onPublishStart. The finish event is received but ignored.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter.publishvideo;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.publishvideo.VideoPublishView;
import cn.com.jt11.trafficnews.plugins.publish.data.publishvideo.PublishVideoCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.publishvideo.PublishVideoRequest;

import java.util.Map;

public class VideoPublishPresenter {
    /**
     * 接口回调
     */
    private VideoPublishView view;

    /**
     * 数据请求
     */
    private PublishVideoRequest repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public VideoPublishPresenter(VideoPublishView view) {
        this.view = view;
        // Created once and reused for every publish call on this presenter.
        this.repository = new PublishVideoRequest();
    }

    /**
     * 发布视频
     *
     * @param url    发布地址
     * @param params 参数
     */
    @SuppressLint("NewApi")
    public void publishVideo(String url, Map params) {
        // The raw Map is passed unchanged, with a fresh callback bound to this presenter's view.
        repository.publishVideo(url, params, new PublishVideoCallback() {
            @Override
            public void onSuccess(UpLoadVideoBean upLoadVideoBean) {
                view.onPublishSuccess(upLoadVideoBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onPublishFailure(msg);
            }

            @Override
            public void onStart() {
                view.onPublishStart();
            }

            // Empty, so the view gets no finish notice.
            @Override
            public void onFinish() {

            }
        });
    }
}
