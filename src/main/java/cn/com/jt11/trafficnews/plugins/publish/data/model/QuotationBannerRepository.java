/*
 * Publishes a quotation banner by wrapping a parameter map in a signed RequestBean envelope. The
 * envelope is serialized to JSON, URL-encoded and POSTed via HttpManager.requestWithToken. HTTP
 * listener events become QuotationBannerListener calls: onStart, onSuccess with a Gson-parsed
 * QuotationBannerBean or onFailure with a fixed message, and onComplete from onFinish.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.model;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.data.bean.RequestBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.QuotationBannerListener;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.quotationbanner.QuotationBannerBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class QuotationBannerRepository {
    public void postQuotationBanner(String publishUrl, Map<String, Object> params, final QuotationBannerListener listener) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        //转换成json
        RequestBean requestBean;
        // The sign is computed from the raw map before the map is reshaped into the body bean.
        String jsonSign = SignUtils.getSign(params);
        // The oauth part carries whatever SpUtils holds under the key "userId".
        RequestBean.OauthBean authBean = new RequestBean.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId"));
        // Round-trips the map through JSON so Gson fills BodyBean by key name. For example,
        // {"title":"a"} sets a title field only if BodyBean declares one, and keys with no
        // matching field are dropped.
        RequestBean.BodyBean bodyBean = gson.fromJson(gson.toJson(params), RequestBean.BodyBean.class);
        requestBean = new RequestBean(jsonSign, authBean, bodyBean);

        Request request = new StringRequest(publishUrl, RequestMethod.POST);
        Logger.d("发布新闻提交的数据:    +      " + gson.toJson(requestBean).toString());
        // The envelope JSON logged above is the same text that gets URL-encoded into the body.
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {

            @Override
            public void onSucceed(int i, Response response) {
                Logger.d("onSucceed:    +      " + response.get().toString());
                if (SpUtils.isRequestSuccess(response.get().toString())) {
                    listener.onSuccess(gson.fromJson(response.get().toString(), QuotationBannerBean.class));
                } else {
                    listener.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int i, Response response) {
                // Transport failures and rejected responses report the same text.
                listener.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                listener.onComplete();
            }

            @Override
            public void onStart(int what) {
                listener.onStart();
            }
        });
    }
}
