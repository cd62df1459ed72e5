/*
 * Links a VideoTagListView to a TagListRequest. loadTagList hands over the URL and parameters, and
 * the callback passes a VideoTagListBean to showTagList or an error message to showError.
 */
package cn.com.jt11.trafficnews.plugins.video.data.presenter.taglist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.taglist.VideoTagListView;
import cn.com.jt11.trafficnews.plugins.video.data.request.taglist.TagListCallback;
import cn.com.jt11.trafficnews.plugins.video.data.request.taglist.TagListRequest;

import java.util.Map;

public class VideoTagListPresenter {

    private VideoTagListView view;
    /**
     * Created in the constructor and reused by each loadTagList call.
     */
    private TagListRequest loader;

    public VideoTagListPresenter(VideoTagListView view) {
        this.view = view;
        this.loader = new TagListRequest();
    }

    /**
     * 标签视频列表
     */
    @SuppressLint("NewApi")
    public void loadTagList(String url, Map params) {
        loader.requestTagList(url, params, new TagListCallback() {

            @Override
            public void onSuccess(VideoTagListBean bean) {
                view.showTagList(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            // The start signal triggers hideLoading and onFinish is empty. This matches the list
            // presenter, not the channel presenter, which hides loading on finish.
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
