/*
 * Fetches the news list through NewsListRequest and forwards the result to a NewsListCallback
 * view: the NewsBean on success and the message on failure. The view and the request object are
 * fixed at construction, and every loadNewsList call reuses that one request object with a new URL
 * and parameters.
 */
package cn.com.jt11.trafficnews.plugins.news.data.remote.newslist;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.newslist.NewsListRequest;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.callback.newslist.NewsListCallback;

import java.util.Map;

/**
 * 新闻列表
 */
public class NewsListPresenter {

    private NewsListCallback view;
    private NewsListRequest model;


    public NewsListPresenter(NewsListCallback view) {
        this.view = view;
        model = new NewsListRequest();

    }


    /**
     * @param url       接口地址
     * @param paramsMap c参数
     */
    @SuppressLint("NewApi")
    public void loadNewsList(String url, Map paramsMap) {

        model.postNewsList(url, paramsMap, new cn.com.jt11.trafficnews.plugins.news.data.model.newslist.NewsListCallback() {
            @Override
            public void onNewsListSucceed(NewsBean newsBean) {
                // No null check is made here, so a non-null view is required whenever a response
                // arrives.
                view.showNewsList(newsBean);
            }

            @Override
            public void onFail(String msg) {
                view.showNewsError(msg);
            }

            @Override
            public void onStart() {
                view.hideNewsRefreshing();
            }

            @Override
            public void onFinish() {

            }
        });
    }


}
