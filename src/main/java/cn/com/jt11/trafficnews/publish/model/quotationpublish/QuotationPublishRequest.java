/*
 * Posts a signed quotation to a given URL and reports back through a QuotationPublishCallback.
 * SignUtil signs the caller's map, which is then wrapped with the stored userId into
 * QuotationBannerParams. That wrapper is serialised to JSON and URL-encoded as the request body. A
 * reply that SharedPrefs.isSuccessResponse accepts is parsed into QuotationBannerBean. A rejected
 * reply or a failed request gives the callback a fixed error text, and completion is forwarded
 * from the manager's finish event.
 */
package cn.com.jt11.trafficnews.publish.model.quotationpublish;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 行情推送
 */

public class QuotationPublishRequest {
    public void publishQuotation(String url, Map map,final QuotationPublishCallback callback) {

        //网络请求
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        //生成签名  map 转json转字符串
        String sign = SignUtil.buildSign(map);
        // Serialising the map and reading it back as BodyBean copies the entries whose keys match
        // BodyBean's fields; Gson ignores the rest.
        QuotationBannerParams params = new QuotationBannerParams(sign,
                new QuotationBannerParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map),QuotationBannerParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // This is the only request in these files that sets a cache mode.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The body is the URL-encoded JSON text, e.g. {"a":1} becomes %7B%22a%22%3A1%7D.
        request.setBody(URLEncoder.encode(gson.toJson(params).toString()));

        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("onSucceed:         "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {//请求成功
                    callback.onSuccess(gson.fromJson(response.get().toString(),QuotationBannerBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });

    }
}
