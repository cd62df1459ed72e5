/*
 * Signs the request key with the parameters and fetches a video list through VideoListRequest,
 * passing each callback stage to a VideoListView method.
 */
package cn.com.jt11.trafficnews.video.presenter.list;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.videolist.VideoListCallback;
import cn.com.jt11.trafficnews.data.remote.videolist.VideoListRequest;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.video.view.list.VideoListView;

import java.util.Map;

public class VideoListPresenter {

    private VideoListRequest model;

    private VideoListView view;

    public VideoListPresenter(VideoListView view) {
        this.view = view;

        this.model = new VideoListRequest();

    }


    @SuppressLint("NewApi")
    public void loadVideoList(String key,Map<String,String> params) {

        // SignUtils.sign(params) is appended to the key, so the key sent differs from the one
        // passed in; params itself is passed on unchanged.
        key += SignUtils.sign(params);

        model.requestVideoList(key, params, new VideoListCallback() {
            @Override
            public void onStart() {
                // When the request starts, the view's showErrorMessage is called; a failure goes
                // to showMessage2 with its reason, success goes to showVideos, and onComplete does
                // nothing.
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String reason) {
                view.showMessage2(reason);
            }

            @Override
            public void onSuccess(VideosListBean videosListBean) {
                view.showVideos(videosListBean);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
