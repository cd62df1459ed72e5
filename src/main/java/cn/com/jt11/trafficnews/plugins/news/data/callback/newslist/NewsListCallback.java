/*
 * Callback for news list loading: delivers a NewsBean, stops the refresh indicator, or reports an
 * error.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback.newslist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;

public interface NewsListCallback {

    void showNewsList(NewsBean bean);
    void hideNewsRefreshing();
    void showNewsError(String msg);
}
