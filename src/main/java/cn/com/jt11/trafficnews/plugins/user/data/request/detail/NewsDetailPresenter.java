/*
 * Passes a news-detail request to a NewsDetailRequester and forwards its success, error and start
 * callbacks to the NewsDetailView given at construction.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.detail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.detail.NewsDetailRequester;
import cn.com.jt11.trafficnews.plugins.user.data.view.detail.NewsDetailView;

import java.util.Map;

public class NewsDetailPresenter {

    private NewsDetailRequester model;

    private NewsDetailView view;

    public NewsDetailPresenter(NewsDetailView callback) {
        this.view = callback;
        model = new NewsDetailRequester();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The url and params go to the requester unchanged, and results reach the view only
        // through this anonymous callback.
        model.fetchNewsDetail(url, params, new cn.com.jt11.trafficnews.plugins.user.data.model.detail.NewsDetailCallback() {

            @Override
            public void onSuccess(NewsDetailBean bean) {
                view.onSuccess(bean);
            }

            @Override
            public void onError(String message) {
                view.onError(message);
            }

            @Override
            public void onStart() {
                // The view's onComplete is tied to the requester's onStart hook, while onFinish
                // below does nothing.
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
