/*
 * Connects the article-detail request to an attached ArticleDetailView: loadArticleDetail hands
 * the URL and parameters to ArticleDetailRequester and passes its callbacks on to the view. The
 * view comes from the BasePresenter base class. Each callback checks again that the view is
 * attached, because the response can arrive after the view has gone.
 */
package cn.com.jt11.trafficnews.plugins.news.data.presenter;

import cn.com.jt11.trafficnews.common.base.BasePresenter;
import cn.com.jt11.trafficnews.common.base.ResultCallback;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;
import cn.com.jt11.trafficnews.plugins.news.data.callback.ArticleDetailView;
import cn.com.jt11.trafficnews.plugins.news.data.request.article.ArticleDetailRequester;

import java.util.Map;

public class ArticleDetailPresenter extends BasePresenter<ArticleDetailView> {


    public void loadArticleDetail(String url, Map<String, Object> params) {
        // No request is sent at all when no view is attached, since nothing would receive the
        // result.
        if (!isViewAttached()) {
            return;
        }
        ArticleDetailRequester.requestArticleDetail(url, params, new ResultCallback<ArticleDetailParser>() {
            @Override
            public void onSuccess(ArticleDetailParser articleDetailParser) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showArticleDetail(articleDetailParser);
            }

            @Override
            public void onError(String err) {
                if (!isViewAttached()) {
                    return;
                }
                getView().showErr();
            }

            @Override
            public void onFinish() {
                if (!isViewAttached()) {
                    return;
                }
                // The loading state is hidden from onFinish rather than from the success or error
                // branches.
                getView().hideLoading();
            }

            @Override
            public void onStart(int i) {
            }
        });
    }
}
