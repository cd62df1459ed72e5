/*
 * View contract for an article detail screen: it receives a parsed article detail and redeclares
 * the loading, hide-loading and error signals from BaseView.
 */
package cn.com.jt11.trafficnews.plugins.news.data.callback;

import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;

public interface ArticleDetailView extends BaseView {
    void showArticleDetail(ArticleDetailParser articleDetailParser);
    @Override
    void showLoading();
    @Override
    void hideLoading();
    @Override
    void showErr();
}
