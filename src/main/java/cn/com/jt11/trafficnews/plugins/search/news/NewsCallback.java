/*
 * Receives the outcome of a news search: a NewsBean on success, a message on failure, then
 * completion.
 */
package cn.com.jt11.trafficnews.plugins.search.news;

import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;

public interface NewsCallback {

    void onStart();

    void onFailure(String errorMsg);

    void onSuccess(NewsBean newsBean);

    void onComplete();

}
