/*
 * Posts a signed request for the special-topic list and turns the reply into a SpecialBean for a
 * SpecialListCallback. The caller's map is signed, paired with the stored userId and copied into a
 * typed body. The whole envelope is then serialised to JSON, URL-encoded and sent through
 * HttpManager with the token attached.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.speciallist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newslist.NewsParams;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SpecialListRequest {

    public void fetchSpecialList(String url, Map requestParams, final SpecialListCallback callback) {
         HttpManager instance = HttpManager.getInstance();
         final Gson gson = new Gson();
         // The map becomes NewsParams.BodyBean by serialising it to JSON and parsing it back, so
         // only keys matching fields of that class survive, while the signature is computed over
         // the full map.
         NewsParams params = new NewsParams(
                    SignUtils.sign(requestParams),
                    new NewsParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                    gson.fromJson(gson.toJson(requestParams), NewsParams.BodyBean.class));
            Request request = new StringRequest(url, RequestMethod.POST);
            // Falls back to cached data when the network request fails; among these requesters,
            // only this one sets a cache mode.
            request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
            String jsonParams = gson.toJson(params).toString();
            request.setJsonBody(URLEncoder.encode(jsonParams));
            instance.requestWithToken(0, request, new HttpListener<String>() {
                public void onFinish(int i) {
                    callback.onFinish();
                }

                @Override
                public void onStart(int i) {
                }

                public void onSucceed(int i, Response<String> response) {
                    Logger.d("onSucceed:        专题列表      " + response.get().toString());
                    // A transport-level success is not enough: the body must also pass
                    // SpUtils.isSuccess, or the callback gets the same fixed error as a network
                    // failure.
                    if (SpUtils.isSuccess(response.get().toString())) {
                        SpecialBean specialBean = gson.fromJson(response.get().toString(), SpecialBean.class);
                        callback.onSuccess(specialBean);
                    } else {
                        callback.onError("请求失败了");
                    }
                }

                public void onFailed(int i, Response<String> response) {
                    callback.onError("请求失败了");
                }
            });

    }

}
