/*
 * Receives news detail data, or reports an error either with a message string or with no
 * arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.newsdetail;

import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;

public interface NewsDetailView {
    void showNewsDetail(NewsDetailBean newsDetailBean);

    void showError(String msg);

    void showErrorMessage();
}
