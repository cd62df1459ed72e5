/*
 * Connects a VideoDetailView to a DetailRequest. loadDetail passes the URL and parameters through,
 * and the callback sends a VideoDetailBean to showDetail and any failure message to showError.
 */
package cn.com.jt11.trafficnews.plugins.video.data.presenter.detail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.detail.VideoDetailView;
import cn.com.jt11.trafficnews.plugins.video.data.request.detail.DetailCallback;
import cn.com.jt11.trafficnews.plugins.video.data.request.detail.DetailRequest;

import java.util.Map;

public class VideoDetailPresenter {

    private VideoDetailView view;
    /**
     * Built in the constructor and reused by every loadDetail call.
     */
    private DetailRequest loader;

    public VideoDetailPresenter(VideoDetailView view) {
        this.view = view;
        this.loader = new DetailRequest();
    }

    /**
     * 视频详情
     */
    @SuppressLint("NewApi")
    public void loadDetail(String url, Map params) {
        loader.requestDetail(url, params, new DetailCallback() {

            @Override
            public void onSuccess(VideoDetailBean bean) {
                view.showDetail(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            // Unlike the channel presenter, this one calls hideLoading3 on the start signal rather
            // than the finish signal. onFinish sends nothing to the view.
            @Override
            public void onStart() {
                view.hideLoading3();
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
