/*
 * Fetches the news list with a signed POST and reports it through a NewsListCallback. request
 * builds a NewsParams envelope from a signature over the params map, the stored user id and a body
 * bean copied from that map. It sets a network-then-cache mode, logs the envelope's JSON,
 * URL-encodes it as the body and queues it on the shared HttpManager. Success replies become a
 * NewsBean; other replies and transport failures yield one fixed message, and onFinish then calls
 * onComplete.
 */
package cn.com.jt11.trafficnews.newslist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 新闻列表请求工具类
 *
 */

public class NewsListRequest {

    public void request(String url, Map params, NewsListCallback callback) {
        HttpManager  httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Gson turns the map into JSON and back into NewsParams.BodyBean, so only keys matching
        // that bean's fields reach the body.
        final NewsParams newsParams = new NewsParams( SignUtil.buildSign(params), new NewsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),gson.fromJson(gson.toJson(params), NewsParams.BodyBean.class));
        StringRequest httpReq = new StringRequest(url, RequestMethod.POST);
        // In NoHttp this mode falls back to a cached reply when the network request fails, so
        // onSucceed may see an earlier list.
        httpReq.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Logger.d("新闻列表 提交 ：" + gson.toJson(newsParams).toString());
        // The whole JSON string is URL-encoded, so the body sent is the percent-encoded form of
        // the text logged just above.
        httpReq.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(newsParams).toString()));
        httpManager.add(0, httpReq, new OnResponseListener<String>() {

            @Override
            public void onFinish(int what) {
               callback.onComplete();
            }

            @Override
            public void onSucceed(int what, final Response<String> response) {
                Logger.d("新闻列表     " + response.get().toString());
                // A reply that fails the success check is not parsed and is reported with the same
                // message as a transport failure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), NewsBean.class));
                }else {
                    callback.onFailure("请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }


}
