/*
 * Loads a news article's details through the data-layer NewsDetailRequest, written fully qualified
 * because it has the same simple name as this class, and passes the result to a NewsDetailView. On
 * success the NewsDetailBean goes to showNewsDetail, and on failure the message goes to showError.
 * Completion does nothing.
 */
package cn.com.jt11.trafficnews.modules.core.mvp.presenter.newsdetail;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.remote.newsdetail.NewsDetailCallback;
import cn.com.jt11.trafficnews.module.user.mvp.view.newsdetail.NewsDetailView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;

import java.util.Map;

public class NewsDetailRequest {

    private NewsDetailView view;
    private cn.com.jt11.trafficnews.data.remote.newsdetail.NewsDetailRequest client;

    public NewsDetailRequest(NewsDetailView view){
        this.view = view;
        client = new cn.com.jt11.trafficnews.data.remote.newsdetail.NewsDetailRequest();
    }

    @SuppressLint("NewApi")
    public void load(String url, Map params) {
        // The client method used here is requestNewsDetail rather than a generic request call, and
        // it takes the URL and parameter map unchanged.
        client.requestNewsDetail(url, params, new NewsDetailCallback() {

            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onFailure(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(NewsDetailBean data) {
                view.showNewsDetail(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
