/*
 * Posts a quotation through HttpManager with a token, as a signed JSON envelope that is
 * URL-encoded, and reports back through a PublishQuotationCallback. The caller's map supplies both
 * the signature and the body. The stored user id fills the oauth part. A reply is parsed only
 * after SpUtils.isSuccess accepts it.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.publishquotation;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.publishquotation.PublishQuotationParams;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 行情发布请求类
 */
public class PublishQuotationRequest {

    /**
     * 发布行情
     */
    public void publishQuotation(String url, Map objects, final PublishQuotationCallback callback) {
        //1.得到HttpManager.
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Gson round-trips the map into BodyBean and drops keys that match no field, while
        // SignUtils.sign gets the whole map.
        PublishQuotationParams publishQuotationParams = new PublishQuotationParams(SignUtils.sign(objects),
                new PublishQuotationParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(objects), PublishQuotationParams.BodyBean.class));
        //2，初始化Request,传入URl等参数
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The envelope is serialized once for the log and again for the body. URLEncoder
        // form-encodes the body, so {"a":1} becomes %7B%22a%22%3A1%7D.
        Logger.d("getNetData:   行情的发布       " + gson.toJson(publishQuotationParams).toString());
        //3.请求方式  添加请求参数.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(publishQuotationParams).toString()));

        //4.0 添加到请求队列
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            // This is left empty, so the callback's onStart is never called from here.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:         " + response.get().toString());
                // A rejected reply and a transport failure in onFailed give the same fixed
                // message, so callers cannot tell them apart.
                if (SpUtils.isSuccess(response.get().toString())) {
                    // The reply is parsed as QuotationBannerBean, the same type the banner load
                    // returns.
                    callback.onSuccess(gson.fromJson(response.get().toString(), QuotationBannerBean.class));
                } else {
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
