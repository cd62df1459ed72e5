/*
 * Reports an article share: loadArticle forwards the URL and parameters to the
 * AddShareNumRequester made in the constructor and gives the caller no result.
 */
package cn.com.jt11.trafficnews.plugins.news.data.presenter.share;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.news.data.request.share.AddShareNumRequester;

import java.util.Map;

public class ArticleModel {

    private AddShareNumRequester request;

    public ArticleModel() {
        request = new AddShareNumRequester();
    }

    @SuppressLint("NewApi")
    public void loadArticle(String url, Map params) {
        request.postShareNum(url, params);
    }
}
