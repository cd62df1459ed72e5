/*
 * Loads the news list. The extended url and the same map go to NewsListRequest, whose callback
 * routes failure text to showNewsFailureMessage and the parsed NewsBean to showNewsList. Unlike
 * the other presenters here, this one takes a typed Map<String, String>, and its single request
 * object is reused by every load. The end-of-request event is not forwarded to the view.
 */
package cn.com.jt11.trafficnews.news.newslist.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.newslist.NewsListCallback;
import cn.com.jt11.trafficnews.newslist.NewsListRequest;
import cn.com.jt11.trafficnews.feature.news.mvp.view.newslist.NewsListView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.common.utils.SignUtils;

import java.util.Map;

public class NewsListPresenter {
    private NewsListView view;
    private NewsListRequest request;


    public NewsListPresenter(NewsListView view) {
        this.view = view;
        request = new NewsListRequest();
    }

    /**
     * 加载新闻
     */
    @SuppressLint("NewApi")
    public void loadNews(String url, Map<String, String> map) {
        // The map becomes query parameters on the url and is also passed to request.request; only the
        // local url is reassigned, so the caller's string is unchanged.
        url = url + SignUtils.buildUrlParams(map);
        request.request(url, map, new NewsListCallback() {
            @Override
            public void onStart() {
                view.showNewsErrorMessage();
            }

            @Override
            public void onFailure(String errorMessage) {
                view.showNewsFailureMessage(errorMessage);
            }

            @Override
            public void onSuccess(NewsBean bean) {
                view.showNewsList(bean);
            }

            // Empty, so the view learns a load has ended only through its success or failure call.
            @Override
            public void onComplete() {

            }
        });
    }
}
