/*
 * Callback contract for one channel's news: a result delivers a ClassifiedNewsBean, a failure
 * delivers an error message string, and onComplete marks the end of the exchange.
 */
package cn.com.jt11.trafficnews.plugins.news.data.contract.classified;

import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

public interface ClassifiedNewsView {
    /**
     * 显示指定频道的新闻数据
     * @param classifiedNewsBean 返回的指定频道新闻参数
     */
    void showClassifiedNews(ClassifiedNewsBean classifiedNewsBean);

    void showError(String exception);

    void onComplete();

}
