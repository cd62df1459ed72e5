/*
 * Loads a track list through a TrackListRequester that it creates itself, and sends the results to
 * a TrackCallback view. requestTrackList passes the URL and parameters through and supplies a
 * listener. The listener sends success to onSuccess, errors to onError and the start event to
 * onComplete, and it does not pass on the finish event.
 */
package cn.com.jt11.trafficnews.plugins.user.data.track;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.track.TrackCallback;
import cn.com.jt11.trafficnews.plugins.user.data.model.usertrack.TrackListRequester;

import java.util.Map;

/**
 * <p>描述：游记列表请求器</p>
 * <p> 1. 负责行程返回 MVP模式 </p>
 */
public class TrackRequester {
    private TrackCallback view;
    private TrackListRequester api;

    public TrackRequester(TrackCallback view) {
        this.view = view;
        api = new TrackListRequester();
    }

    /**
     * 请求游记列表数据
     *
     * @param requestUrl    请求地址
     * @param requestParams 请求参数
     */
    @SuppressLint("NewApi")
    public void requestTrackList(String requestUrl, Map requestParams) {
        // The listener type comes from the model.track package while the requester comes from
        // model.usertrack, and it is not imported, so it is written fully qualified.
        api.requestTrackList(requestUrl, requestParams, new cn.com.jt11.trafficnews.plugins.user.data.model.track.TrackListCallback() {
            @Override
            public void onSuccess(TrackListBean track) {
                view.onSuccess(track);
            }

            @Override
            public void onError(String e) {
                view.onError(e);
            }

            @Override
            public void onStart() {
                // Here the view's onComplete is tied to the model's start event rather than its
                // finish event.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
