/*
 * Loads a user's published news for a view. loadPublishNews passes the URL and parameter map to a
 * requester that the constructor creates. An anonymous listener then sends each outcome to the
 * matching method on the view, which the presenter holds for its whole life.
 */
package cn.com.jt11.trafficnews.module.user.mvp.presenter.publish;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.presenter.publish.PublishNewsListener;
import cn.com.jt11.trafficnews.presenter.publish.PublishNewsRequester;
import cn.com.jt11.trafficnews.views.userpublish.PublishNewsListView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import java.util.Map;

public class PublishNewsPresenter {
    private PublishNewsRequester model;
    private PublishNewsListView view;

    public PublishNewsPresenter(PublishNewsListView view) {
        this.view = view;
        model = new PublishNewsRequester();
    }

    @SuppressLint("NewApi")
    public void loadPublishNews(String url, Map map) {
        // A new listener is registered on every call. An error carries no text and goes to
        // showErrorMessage, while a failure passes its message through to onRequestFailed.
        model.requestPublishNews(url, map, new PublishNewsListener() {
            @Override
            public void onError() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.onRequestFailed(message);
            }

            @Override
            public void onSuccess(PublishNewsListBean entity) {
                view.onPublishNewsLoaded(entity);
            }

            // The end of a request is ignored, so the view gets no separate end-of-request signal.
            @Override
            public void onComplete() {

            }
        });
    }
}
