/*
 * Posts a signed news-search request and delivers the parsed NewsBean, or a failure message, to a
 * NewsCallback. The caller's map feeds both the signature and a NewsParams body that is tagged
 * with the stored user id. The serialized envelope is logged, URL-encoded and queued on the shared
 * HttpManager with id 0. The success path depends on SharedPrefs.isSuccessResponse accepting the
 * raw response text, and onComplete is raised from the listener's onFinish.
 */
package cn.com.jt11.trafficnews.plugins.search.news;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsBean;
import cn.com.jt11.trafficnews.plugins.search.data.bean.news.NewsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * description：搜索新闻加载器
 */
public class NewsLoader {
    /**
     * 获取新闻搜索列表
     */
    public void loadNews(String url, Map map, final NewsCallback callback) {
        HttpManager homeHttpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Only map entries whose keys match NewsParams.BodyBean fields reach the body after the
        // JSON round trip; the signature still sees the whole map.
        NewsParams newsParams = new NewsParams(SignUtil.buildSign(map), new NewsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), NewsParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // Logs the plain JSON before encoding, so the log shows readable text while the wire
        // carries the URL-encoded form.
        HttpLogger.d("搜索提交的: " + gson.toJson(newsParams).toString());
        // URLEncoder turns characters such as '{' and '"' into %7B and %22, so the body is not raw
        // JSON.
        request.setDefineRequestBodyForJson(URLEncoder.encode((gson.toJson(newsParams)).toString()));
        homeHttpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("搜索: " + response.get().toString());
                String s = response.get().toString();
                // Parsing into NewsBean happens only after the success check; any other response
                // text ends in onFailure with the fixed message.
                if (SharedPrefs.isSuccessResponse(s)) {
                    callback.onSuccess(gson.fromJson(s, NewsBean.class));
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and rejected responses share one message string.
                callback.onFailure("请求失败了");
            }
        });
    }
}
