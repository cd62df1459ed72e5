/*
 * Sends one signed POST for an article's detail and reports the outcome through a ResultCallback.
 * The method builds a JSON request object from the caller's parameters, URL-encodes it as the
 * body, and sends it through the shared HttpManager with the token attached. The anonymous
 * listener forwards start to the callback, then either hands over the parsed ArticleDetailParser
 * or a fixed failure message. Completion is not forwarded, so callers only learn the outcome from
 * onSuccess or onError.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.article;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.base.ResultCallback;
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
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailParser;
import cn.com.jt11.trafficnews.plugins.news.data.bean.article.ArticleDetailReqBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 新闻详情请求
 */

public class ArticleDetailRequester {

    public static void requestArticleDetail(String requestUrl, Map<String, Object> postParams,
                                            final ResultCallback callback){
        HttpManager httpManager=HttpManager.getInstance();
        final Gson gson=new Gson();
        // The signature is computed from the raw postParams before they are converted, and it is
        // sent twice: in the query string and again inside the JSON body.
        String signStr= SignUtils.getSign(postParams);  //sign值
        String url = requestUrl+"?sign=" + signStr;
        // The body is made by serialising postParams to JSON and reading it back as BodyBean, so
        // map keys with no matching BodyBean field are dropped and missing ones stay at their
        // defaults.
        ArticleDetailReqBean articleDetailReqBean = new ArticleDetailReqBean(
                signStr,
                new ArticleDetailReqBean.OauthBean(SpUtils.getString(BaseApplication.getInstance(),
                        "userId")),
                gson.fromJson(gson.toJson(postParams), ArticleDetailReqBean.BodyBean.class));
        Request request =
                new StringRequest(url,RequestMethod.POST);
        // The network is always hit, so a cached detail page is never returned in place of a live
        // one.
        request.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        Logger.d("新闻详情页：：："+gson.toJson(articleDetailReqBean).toString());
        // The single-argument URLEncoder.encode uses the platform default charset to escape the
        // whole JSON text.
        request.setRequestBody(URLEncoder.encode(gson.toJson(articleDetailReqBean).toString()));
        // 10000 is the request's what value, which the HTTP layer passes back into each listener
        // method below.
        httpManager.requestWithToken(10000, request, new HttpListener<String>() {

            @Override
            public void onStart(int what) {
                super.onStart(what);
                callback.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response response) {
                super.onSucceed(what, response);
                Logger.d("onSucceed:     新闻详情页请求结果    " + response.get().toString());
                // A response only counts as a success if SpUtils.isSuccess accepts its text; a
                // well-formed HTTP reply the server marks as failed goes to onError.
                if (SpUtils.isSuccess(response.get().toString())) {
                    try{
                        // The try also covers the callback itself, so an exception thrown inside
                        // callback.onSuccess ends in callback.onError as well.
                        callback.onSuccess(gson.fromJson(response.get().toString(), ArticleDetailParser.class));
                    }catch (Exception e){
                        e.printStackTrace();
                        callback.onError("请求失败了");
                    }
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                response.getException().getMessage();
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);

            }

            @Override
            public String toString() {
                return "$classname{}";
            }
        });
    }
}
