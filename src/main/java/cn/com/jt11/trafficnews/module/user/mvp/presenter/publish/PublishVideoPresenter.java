/*
 * Loads a user's published videos for a view. loadPublishVideos passes the URL and parameter map
 * to a requester that the constructor creates. An anonymous listener then sends each outcome to
 * the matching method on the view, which the presenter holds for its whole life.
 */
package cn.com.jt11.trafficnews.module.user.mvp.presenter.publish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.publish.PublishVideoListener;
import cn.com.jt11.trafficnews.presenter.publish.PublishVideoRequester;
import cn.com.jt11.trafficnews.views.userpublish.PublishVideoListView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

import java.util.Map;

public class PublishVideoPresenter {
    private PublishVideoRequester model;
    private PublishVideoListView view;

    public PublishVideoPresenter(PublishVideoListView view) {
        this.view = view;
        model = new PublishVideoRequester();
    }

    @SuppressLint("NewApi")
    public void loadPublishVideos(String url, Map map) {
        // A new listener is registered on every call. An error carries no text and goes to
        // showErrorMessage, and a failure passes its message through to onRequestFailed.
        model.requestPublishVideos(url, map, new PublishVideoListener() {
            @Override
            public void onError() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(PublishVideoListBean entity) {
                view.onPublishVideoLoaded(entity);
            }

            // The end of a request is ignored, so the view is told only about success, failure or
            // error.
            @Override
            public void onComplete() {

            }
        });
    }
}
