/*
 * Posts a JSON envelope through HttpManager with a token. The envelope is signed and URL-encoded,
 * and is built from the caller's map and the stored user id. Accepted replies are parsed into a
 * QuotationBannerBean for a QuotationBannerCallback. Unlike the publish requests, it sets a cache
 * mode that falls back to the cache when the network request fails, and it does not log the
 * outgoing body.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.quotationbannerload;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 加载行情发布顶部的行情
 */
public class QuotationBannerRequest {

    /**
     * 加载顶部的行情
     */
    public void loadQuotationBanner(String url, Map objects, final QuotationBannerCallback callback) {
        //1.得到HttpManager.
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The map is signed whole, then turned into BodyBean through Gson, which keeps only the
        // keys that match BodyBean fields.
        QuotationBannerParams quotationBannerParams = new QuotationBannerParams(SignUtils.sign(objects),
                new QuotationBannerParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(objects), QuotationBannerParams.BodyBean.class));
        //2，初始化Request,传入URl等参数
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        //3.请求方式  添加请求参数.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);

        // The JSON is form-encoded, so {"a":1} is sent as %7B%22a%22%3A1%7D.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(quotationBannerParams).toString()));

        //4.0 添加到请求队列
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            // This is empty, so the callback's onStart never fires from this class.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // With the cache fallback set above, this reply may come from the cache rather
                // than the network.
                Logger.d("onSucceed:         " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), QuotationBannerBean.class));
                } else {
                    // This is the same fixed text as onFailed, so callers cannot tell a rejected
                    // reply from a transport failure.
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }

}
