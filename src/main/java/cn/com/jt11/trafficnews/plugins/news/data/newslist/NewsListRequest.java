/*
 * Loads the news-center list and hands the parsed NewsBean to NewsListCallback. postNewsList
 * builds NewsParams from the caller's map, SignUtils' result and the stored userId, then posts the
 * URL-encoded JSON through HttpManager.requestWithToken. A cached reply stands in when the network
 * request fails.
 */
package cn.com.jt11.trafficnews.plugins.news.data.newslist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Desc 新闻中心列表页
 */
public class NewsListRequest {

    public void postNewsList(String url, Map map, final NewsListCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The map is round-tripped through Gson into NewsParams.BodyBean, so keys without a
        // matching field are dropped from the body, while SignUtils.sign still sees them.
        NewsParams newsParams = new NewsParams(SignUtils.sign(map), new NewsParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), NewsParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        // Under this mode a network failure falls back to a cached response, which then arrives
        // through onSucceed like a fresh one.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        request.setBody(URLEncoder.encode(gson.toJson(newsParams).toString()));

        /*
         * 执行请求
         */
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Unlike the other requests here, the reply is logged only after SpUtils.isValid
                // accepts it. A rejected body ends in the same onFail message as a network error.
                if (SpUtils.isValid(response.get().toString())) {
                    Logger.d("新闻列表     " + response.get().toString());
                    NewsBean newsBean = gson.fromJson(response.get().toString(), NewsBean.class);
                    callback.onNewsListSucceed(newsBean);
                } else {
                    callback.onFail("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFail("请求失败了");
            }

        });
    }
}
