/*
 * Connects a NewsView to a NewsLoader. The constructor keeps the view and creates the loader, and
 * fetchNews passes a URL and a parameter map to it with a callback that sends the result to the
 * view.
 */
package cn.com.jt11.trafficnews.plugins.search.presenter.news;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;
import cn.com.jt11.trafficnews.plugins.search.data.view.news.NewsView;
import cn.com.jt11.trafficnews.plugins.search.news.NewsCallback;
import cn.com.jt11.trafficnews.plugins.search.news.NewsLoader;

import java.util.Map;

public class NewsPresenter {
    private NewsLoader model;
    private NewsView view;


    public NewsPresenter(NewsView view) {
        this.view = view;
        this.model = new NewsLoader();
    }

    /**
     * SearchNewsFragment creates one of these per request. A parsed NewsBean goes to showNewsData,
     * and a failure's error code goes to showNewsFailureMessage.
     */
    @SuppressLint("NewApi")
    public void fetchNews(String url, Map<String, String> map) {
        model.loadNews(url, map, new NewsCallback() {
            @Override
            public void onStart() {
                view.showNewsErrorMessage();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSuccess(NewsBean bean) {
                view.showNewsData(bean);
            }

            @Override
            public void onFailure(String errorCode) {
                view.showNewsFailureMessage(errorCode);
            }
        });
    }
}
