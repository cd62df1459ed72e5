/*
 * Builds a signed JSON envelope from a request map, posts it to the given URL through the shared
 * HTTP manager, and reports the outcome to a QuotationBannerCallback. The map is used three ways:
 * SignUtil signs it, the stored user id is attached as the oauth part, and a Gson round trip
 * reshapes it into the body bean. The response is parsed as a QuotationBannerBean only when
 * SharedPrefs accepts it. Otherwise, and on transport failure, the callback gets a fixed message,
 * and onComplete is signalled from onFinish.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.model;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.RequestBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.publish.quotation.callback.QuotationBannerCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class QuotationBannerRequester {

    public void postQuotation(String url, Map<String, Object> body, QuotationBannerCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The sign is given the full map, but the body is that map written to JSON and read back
        // as RequestBean.BodyBean. Gson drops keys with no matching BodyBean field, so those keys
        // never reach the sent body.
        RequestBean requestBean = new RequestBean(SignUtil.buildSign(body),
                new RequestBean.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(body), RequestBean.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.debug("\u53d1\u5e03\u65b0\u95fb\u63d0\u4ea4\u7684\u6570\u636e:    +      " + gson.toJson(requestBean).toString());
        // The whole JSON request is sent URL-encoded as the body
        request.setBody(URLEncoder.encode(gson.toJson(requestBean).toString()));
        // The request is queued with what = 0; none of the overrides below branch on that value.
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.debug("onSucceed:    +      " + response.get().toString());
                // A delivered response counts as success only if SharedPrefs.isSuccessResponse
                // accepts its text. A rejected payload goes to onFailure with the same message as
                // a transport failure, so the caller cannot tell the two apart.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), QuotationBannerBean.class));
                } else {
                    callback.onFailure("\u8bf7\u6c42\u5931\u8d25\u4e86");
                }
            }

            @Override
            public void onFail(int what, HttpResponse<String> response) {
                callback.onFailure("\u8bf7\u6c42\u5931\u8d25\u4e86");
            }

            @Override
            public void onFinish(int what) {
                // super.onFinish runs before the caller's onComplete, so the base class finishes
                // its own work before the presenter is told.
                super.onFinish(what);
                callback.onComplete();
            }
        });
    }
}
