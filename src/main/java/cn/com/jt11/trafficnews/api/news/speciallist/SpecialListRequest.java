/*
 * Loads the special list with a signed POST and reports it through a SpecialListCallback. The
 * caller's map is signed and wrapped in NewsParams together with the stored user id. The request
 * is logged with the URL and sent as URL-encoded JSON through the shared HttpManager. The response
 * is parsed into SpecialBean when it passes the success check.
 */
package cn.com.jt11.trafficnews.api.news.speciallist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsParams;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SpecialListRequest {


    public void loadSpecialList(String url,
                                Map map,
                                final SpecialListCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body uses NewsParams.BodyBean, so only map entries whose keys match its fields are
        // carried over, while the signature covers the whole map.
        final NewsParams cmsRequest = new NewsParams(
                SignUtil.buildSign(map),
                new NewsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), NewsParams.BodyBean.class));
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        // With this NoHttp cache mode, a failed network call may be served from a previously
        // cached response.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        HttpLogger.d(url + "专题列表提交:" + gson.toJson(cmsRequest));
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(cmsRequest).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // request finished
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            // response received
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Every response body is logged with the URL before the success check decides
                // which callback runs.
                HttpLogger.d(url + "专题列表:" + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), SpecialBean.class));
                } else {
                    callback.onError(("请求失败了"));
                }
            }

            // request failed
            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and rejected bodies both deliver the same fixed error
                // message.
                callback.onError(("请求失败了"));
            }
        });
    }
}
