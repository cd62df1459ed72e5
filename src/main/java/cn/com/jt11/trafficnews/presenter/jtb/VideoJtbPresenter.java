/*
 * Drives a VideoJtbView from VideoJtbRequest. loadJtbVideos sends one request, then routes
 * failures to showMessage and the parsed VideoJtbBean to showVideoJtb.
 */
package cn.com.jt11.trafficnews.presenter.jtb;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.videojtb.VideoJtbCallback;
import cn.com.jt11.trafficnews.data.remote.videojtb.VideoJtbRequest;
import cn.com.jt11.trafficnews.video.view.jtb.VideoJtbView;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;

import java.util.Map;

public class VideoJtbPresenter {
    private VideoJtbView view;
    private VideoJtbRequest requester;

    public VideoJtbPresenter(VideoJtbView view) {
        this.view = view;
        this.requester = new VideoJtbRequest();
    }

    /**
     * NewApi is suppressed because requestVideoJtb is marked as requiring KitKat.
     */
    @SuppressLint("NewApi")
    public void loadJtbVideos(String type, Map map) {
        // VideoJtbRequest uses the type argument as the request URL, and map becomes the signed,
        // encrypted body.
        requester.requestVideoJtb(type, map, new VideoJtbCallback() {
            @Override
            public void onStart() {
                view.onNoData();
            }

            @Override
            public void onFailure(String msg) {
                view.showMessage(msg);
            }

            @Override
            public void onSuccess(VideoJtbBean result) {
                view.showVideoJtb(result);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
