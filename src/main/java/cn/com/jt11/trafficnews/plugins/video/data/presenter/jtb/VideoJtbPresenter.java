/*
 * Forwards the URL and parameters from loadJtb to a JtbRequest and maps its callback onto a
 * VideoJtbView: a VideoJtbBean goes to showJtb and an error message to showError.
 */
package cn.com.jt11.trafficnews.plugins.video.data.presenter.jtb;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.plugins.video.data.request.jtb.JtbCallback;
import cn.com.jt11.trafficnews.plugins.video.data.request.jtb.JtbRequest;

import java.util.Map;

public class VideoJtbPresenter {

    private VideoJtbView view;
    /**
     * One request object per presenter, created in the constructor.
     */
    private JtbRequest loader;

    public VideoJtbPresenter(VideoJtbView view) {
        this.view = view;
        this.loader = new JtbRequest();
    }

    /**
     * 视频播放添加积分
     */
    @SuppressLint("NewApi")
    public void loadJtb(String url, Map params) {
        loader.requestJtb(url, params, new JtbCallback() {

            @Override
            public void onSuccess(VideoJtbBean bean) {
                view.showJtb(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            // The view's hideLoading is tied to the start signal, not the finish one. onFinish is
            // empty, so the view hears nothing when the request ends.
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onFinish() {

            }

        });
    }

}
