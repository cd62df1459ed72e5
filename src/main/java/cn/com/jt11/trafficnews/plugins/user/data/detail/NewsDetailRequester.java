/*
 * Lifecycle hooks for one news detail fetch: a start signal, a parsed bean or error text, then a
 * finish signal.
 */
package cn.com.jt11.trafficnews.plugins.user.data.detail;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Sends the caller's map as a signed JSON POST and reports the reply to a NewsDetailCallback. The
 * map becomes a NewsDetailParams envelope holding its signature, the stored user id and a body
 * built from the map. The request goes through the shared HttpManager's token path, and an
 * anonymous listener turns the reply into a NewsDetailBean or an error string. The callback's
 * onStart is never called from here.
 */
public class NewsDetailRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchNewsDetail(String url, Map map, NewsDetailCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        // Declared final so that the anonymous listener can capture it and reuse it to parse the
        // reply.
        final Gson gson = new Gson();
        // The signature is computed from the full map. The body is the map round-tripped through
        // Gson into BodyBean, so any key with no matching field is left out of the body.
        NewsDetailParams paramsBean = new NewsDetailParams(SignUtils.sign(map),
                new NewsDetailParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), NewsDetailParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The JSON envelope is URL-encoded with the platform default charset, so for example
        // {"a":1} goes out as %7B%22a%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(paramsBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Only a body that isResponseSuccess accepts is parsed into the bean. Any other
                // reply reaches the caller as the same fixed message used for transport failures.
                boolean success = SpUtils.isResponseSuccess(response.get().toString());
                if (success) {
                    NewsDetailBean newsDetailBean = gson.fromJson(response.get().toString(), NewsDetailBean.class);
                    callback.onSuccess(newsDetailBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // onFinish is forwarded whenever the HTTP layer reports finish. The request id 0
                // passed above comes back as what and is ignored in every handler.
                callback.onFinish();
            }
        });
    }
}
