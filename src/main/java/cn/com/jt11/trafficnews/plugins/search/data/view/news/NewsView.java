/*
 * News search callbacks: a NewsBean on success, a message string on failure, and no data on error.
 */
package cn.com.jt11.trafficnews.plugins.search.data.view.news;

import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;

public interface NewsView {

    /**
     * 显示服务器返回的数据
     */
    void showNewsData(NewsBean result);

    /**
     * 显示服务返回的失败信息
     */
    void showNewsFailureMessage(String message);

    /**
     * 服务访问失败提示信息
     */
    void showNewsErrorMessage();

}
