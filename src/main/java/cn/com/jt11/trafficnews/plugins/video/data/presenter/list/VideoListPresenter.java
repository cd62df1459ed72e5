/*
 * Drives a VideoListView from a ListRequest. loadList passes the URL and parameter map through,
 * and the callback delivers the VideosListBean to showList or the error text to showError.
 */
package cn.com.jt11.trafficnews.plugins.video.data.presenter.list;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;
import cn.com.jt11.trafficnews.plugins.video.data.view.list.VideoListView;
import cn.com.jt11.trafficnews.plugins.video.data.request.list.ListCallback;
import cn.com.jt11.trafficnews.plugins.video.data.request.list.ListRequest;

import java.util.Map;

public class VideoListPresenter {

    private VideoListView view;
    /**
     * Created with the presenter and shared by all of its loadList calls.
     */
    private ListRequest loader;

    public VideoListPresenter(VideoListView view) {
        this.view = view;
        this.loader = new ListRequest();
    }

    /**
     * 视频列表
     */
    @SuppressLint("NewApi")
    public void loadList(String url, Map params) {
        loader.requestList(url, params, new ListCallback() {

            @Override
            public void onSuccess(VideosListBean bean) {
                view.showList(bean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.showError(errorMsg);
            }

            // hideLoading runs when the request reports that it has started. onFinish forwards
            // nothing to the view.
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
