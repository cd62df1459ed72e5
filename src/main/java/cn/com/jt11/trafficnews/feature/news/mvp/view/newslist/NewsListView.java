/*
 * Callbacks for a news list: a NewsBean on success, or an error signal or failure message.
 */
package cn.com.jt11.trafficnews.feature.news.mvp.view.newslist;

import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;

/**
 * MVP View ———— 新闻列表
 */
public interface NewsListView {

    void showNewsList(NewsBean bean);

    void showNewsErrorMessage();

    void showNewsFailureMessage(String errorMessage);
}
