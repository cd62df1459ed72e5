/*
 * Requests market quotation detail with the same signed envelope used for news detail and delivers
 * results through QuotationDetailCallback. The parameter map is signed, converted into
 * NewsDetailParams.BodyBean and combined with the stored userId. The envelope is serialized,
 * URL-encoded and posted via the shared HttpManager queue. The listener parses accepted replies
 * into a QuotationDetailBean and sends a fixed failure text on rejection or transport error. It
 * forwards the finish event as onComplete.
 */
package cn.com.jt11.trafficnews.data.remote.newsdetail;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.QuotationDetailBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Describe:行情详情请求
 */
public class QuotationDetailRequest {
    /**
     * 行情详情获取
     *
     * @param url      请求地址
     * @param parmsMap 参数
     */
    @RequiresApi(api = 19)
    public void requestQuotationDetail(final String url, Map parmsMap, final QuotationDetailCallback callback) {
        HttpManager manager = HttpManager.getInstance();

        Gson gson = new Gson();
        String sign = SignUtil.buildSign(parmsMap);
        NewsDetailParams.OauthBean oauthBean = new NewsDetailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The body reuses NewsDetailParams, so only parameters named by its BodyBean fields reach
        // the server, while the sign still covers every map entry.
        NewsDetailParams.BodyBean bodyBean = gson.fromJson(gson.toJson(parmsMap), NewsDetailParams.BodyBean.class);

        NewsDetailParams value = new NewsDetailParams(sign, oauthBean, bodyBean);

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // Encoding the JSON text, e.g. {"id":5} into %7B%22id%22%3A5%7D, means the request body
        // carries form-encoded characters, not raw JSON.
        String URLString = URLEncoder.encode(gson.toJson(value).toString());
        request.setDefineRequestBodyForJson(URLString);

        manager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++    " + "行情请求  " + response.get().toString());

                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // Gson is only reached after the success check, so an error reply is never
                    // parsed as a QuotationDetailBean.
                    QuotationDetailBean result = gson.fromJson(response.get().toString(), QuotationDetailBean.class);

                    callback.onSuccess(result);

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
                callback.onComplete();
            }

        });
    }
}
