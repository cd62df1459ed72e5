/*
 * Links a VideoDetailView to a VideoDetailModel. Each loadVideoDetail call starts one model
 * request, and its callbacks go to view methods: error text to showMessage4 and the parsed
 * VideoDetailBean to showDetail.
 */
package cn.com.jt11.trafficnews.presenter.detail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.video.detail.VideoDetailCallback;
import cn.com.jt11.trafficnews.video.detail.VideoDetailModel;
import cn.com.jt11.trafficnews.video.view.detail.VideoDetailView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;

import java.util.Map;

/**
 * @Description: 视频详情页面
 */

public class VideoDetailPresenter {
    private VideoDetailView view;
    private VideoDetailModel requester;

    /**
     * The constructor gives each presenter its own new model instance.
     */
    public VideoDetailPresenter(VideoDetailView view) {
        this.view = view;
        this.requester = new VideoDetailModel();

    }

    @SuppressLint("NewApi")
    public void loadVideoDetail(String type, Map map) {
        requester.requestVideoDetail(type, map, new VideoDetailCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onError(String tip) {
                view.showMessage4(tip);
            }

            @Override
            public void onSuccess(VideoDetailBean result) {
                view.showDetail(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
