/*
 * Declares the callbacks a caller implements for an article detail request: start, the parsed
 * ArticleDetailParser result, an error message and completion.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.article;

import cn.com.jt11.trafficnews.common.base.BaseCallback;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;

/**
 新闻详情回调
 */

public interface ArticleDetailCallback extends BaseCallback {

    /**
     * Redeclares the onStart inherited from BaseCallback, so implementers still provide a single
     * no-argument start hook.
     */
    @Override
    void onStart();
    /**
     * 新闻详情加载完成
     */
    void onArticleLoaded(ArticleDetailParser articleDetails);

    /**
     * 错误信息
     */
    void onError(String errorMsg);

    public void onComplete();
}
