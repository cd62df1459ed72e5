/*
 * Fetches the news-center banner list and passes the parsed NewsBannerBean to NewsBannerCallback.
 * The request is assembled from the caller's map, the stored userId and SignUtils' result, then
 * sent as a URL-encoded JSON POST through HttpManager.requestWithToken. It may fall back to a
 * cached reply when the network call fails.
 */
package cn.com.jt11.trafficnews.plugins.news.data.newsbanner;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Desc 新闻中心轮播图
 */
public class NewsBannerRequest {
    /**
     * 获取新闻中心轮播图
     */
    public void postNewsBanner(String url, Map map, final NewsBannerCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Converting the map to JSON and back into NewsBannerParams.BodyBean keeps only the keys
        // that match its fields.
        NewsBannerParams userParams = new NewsBannerParams(SignUtils.sign(map), new NewsBannerParams.OauthBean(SpUtils.get(BaseApplication.getInstance(),"userId")), gson.fromJson(gson.toJson(map), NewsBannerParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        // With this cache mode a failed network call reads a cached response instead, so onSucceed
        // can deliver stale banners.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        request.setBody(URLEncoder.encode(gson.toJson(userParams).toString()));

        /*
         * 执行请求
         */
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            // callback.onStart is never called here, because this override is empty.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:      banner " + response.get().toString());
                // An invalid body and a failed request produce the same message, so the caller
                // cannot tell them apart.
                if (SpUtils.isValid(response.get().toString())) {
                    NewsBannerBean bannerBean = gson.fromJson(response.get().toString(), NewsBannerBean.class);
                    callback.onBannerSucceed(bannerBean);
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
