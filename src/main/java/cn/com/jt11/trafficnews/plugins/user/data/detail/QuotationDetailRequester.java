/*
 * Lifecycle hooks for one quotation detail fetch: a start signal, a parsed bean or error text,
 * then a finish signal.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a signed request for quotation detail and reports the reply to a QuotationDetailCallback.
 * It builds the same NewsDetailParams envelope as the news detail fetch: the map's signature, the
 * stored user id and a body taken from the map. It differs only in the bean it parses the reply
 * into. The HttpManager sends the request with its token, and the listener's callbacks become
 * onSuccess or onError. onFinish follows when the HTTP layer reports it, and onStart is not called
 * here.
 */
public class QuotationDetailRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchQuotationDetail(String url, Map map, QuotationDetailCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body keeps only those map entries that Gson can bind to fields of
        // NewsDetailParams.BodyBean. The signature is computed from the full map.
        NewsDetailParams paramsBean = new NewsDetailParams(SignUtils.sign(map),
                new NewsDetailParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), NewsDetailParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The envelope is sent URL-encoded, for example a quote character becomes %22 and a colon
        // becomes %3A.
        request.setRequestBody(URLEncoder.encode(gson.toJson(paramsBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++    行情请求  " + response.get().toString());
                // The reply string is checked before parsing. A rejected body and a failed
                // transfer both surface as the same error text. A body that passes the check but
                // does not fit QuotationDetailBean makes fromJson throw, and nothing here catches
                // it.
                boolean success = SpUtils.isResponseSuccess(response.get().toString());
                if (success) {
                    QuotationDetailBean quotationDetailBean = gson.fromJson(response.get().toString(), QuotationDetailBean.class);
                    callback.onSuccess(quotationDetailBean);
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
                callback.onFinish();
            }
        });
    }
}
