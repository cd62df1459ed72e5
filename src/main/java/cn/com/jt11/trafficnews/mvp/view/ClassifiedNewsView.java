/*
 * Callbacks for classified news: a ClassifiedNewsBean on success, a failure message, or a bare
 * error.
 */
package cn.com.jt11.trafficnews.mvp.view;

import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;

public interface ClassifiedNewsView {
    void showClassifiedNews(ClassifiedNewsBean classifiedNewsBean);
    void showFailureMessage(String meg);
    void showErrorMessage();
}
