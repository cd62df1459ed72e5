/*
 * Posts a signed quotation-publishing request built from a raw map and passes the parsed result to
 * a QuotationBannerCallback2. The steps match the banner requester: sign the map, attach the
 * stored user id, and reshape the map into PublishQuotationParams.BodyBean through Gson. The JSON
 * envelope is then URL-encoded as the POST body, and the HTTP callback is mapped onto onSuccess,
 * onFailure and onComplete.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.model.quotation;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.publishquotation.PublishQuotationParams;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishQuotationRequester {

    /**
     * data is an untyped Map, so any values Gson can serialize are accepted. Keys that match no
     * BodyBean field are lost in the round trip.
     */
    public void postQuotation(String url, Map data, QuotationBannerCallback2 callback) {

        HttpManager httpManager = HttpManager.getInstance();

        Gson gson = new Gson();

        PublishQuotationParams params = new PublishQuotationParams(SignUtil.buildSign(data),
                new PublishQuotationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(data), PublishQuotationParams.BodyBean.class));

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);

        HttpLogger.debug("getNetData:   \u884c\u60c5\u7684\u53d1\u5e03       " + gson.toJson(params).toString());

        // The envelope goes out as one URL-encoded JSON string, not as separate form parameters.
        request.setBody(URLEncoder.encode(gson.toJson(params).toString()));

        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.debug("onSucceed:         " + response.get().toString());
                // When isSuccessResponse rejects a delivered response, it goes to onFailure with
                // the same fixed message as a transport failure. An accepted payload is parsed as
                // QuotationBannerBean, the same type the banner requester returns.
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
                // Unlike the banner requester, this onFinish signals onComplete without first
                // calling super.onFinish.
                callback.onComplete();
            }
        });

    }
}
