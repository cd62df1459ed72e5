/*
 * Fetches a video tag list through VideoTagListRequest and passes each callback stage to a
 * VideoTagListView; unlike the list presenter, the key is sent unsigned.
 */
package cn.com.jt11.trafficnews.video.presenter.tag;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.videotaglist.VideoTagListCallback;
import cn.com.jt11.trafficnews.data.remote.videotaglist.VideoTagListRequest;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.video.view.tag.VideoTagListView;

import java.util.Map;

public class VideoTagListPresenter {

    private VideoTagListRequest model;
    private VideoTagListView view;

    public VideoTagListPresenter(VideoTagListView view) {
        this.view = view;
        this.model = new VideoTagListRequest();
    }

    @SuppressLint("NewApi")
    public void loadTagList(String key, Map map) {
        // The raw Map is passed on unchanged. On start the view's showErrorMessage is called, a
        // failure reaches showMessage5 with its reason, success reaches showTags, and onComplete
        // does nothing.
        model.requestVideoTagList(key, map, new VideoTagListCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String reason) {
                view.showMessage5(reason);
            }

            @Override
            public void onSuccess(VideoTagListBean videoTagListBean) {
                view.showTags(videoTagListBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }



}
