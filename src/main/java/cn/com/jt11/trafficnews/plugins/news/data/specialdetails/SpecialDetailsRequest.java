/*
 * Requests a special-topic detail page and returns it as a SpecialDetailsBean through
 * SpecialDetailsCallback. The caller's map, SignUtils' result for it and the stored userId form
 * SpecialDetailsParams, whose Gson JSON is URL-encoded into the POST body. Unlike the banner and
 * list requests, no cache mode is set here.
 */
package cn.com.jt11.trafficnews.plugins.news.data.specialdetails;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Desc 专题详情页
 */
public class SpecialDetailsRequest {

    public void postSpecialDetails(String url, Map map, final SpecialDetailsCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Only map keys that match SpecialDetailsParams.BodyBean fields survive the Gson round
        // trip into the body.
        SpecialDetailsParams specialDetailsParams = new SpecialDetailsParams(SignUtils.sign(map), new SpecialDetailsParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), SpecialDetailsParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(specialDetailsParams).toString()));

        /*
         * 执行请求
         */
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            // Empty, so callback.onStart is not invoked by this request.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                // Passed through on its own, so the caller has one place to end loading whatever
                // the result.
                callback.onFinish();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:          专题详情页     " + response.get().toString());
                // Parsing happens only for a body that SpUtils.isValid accepts. A rejected body
                // and a failed request send the caller the same message.
                if (SpUtils.isValid(response.get().toString())) {

                    SpecialDetailsBean specialDetailsBean = gson.fromJson(response.get().toString(), SpecialDetailsBean.class);
                    callback.onDetailsSucceed(specialDetailsBean);
                } else {
                    callback.onFail("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFail("请求失败了");
            }
        });

    }
}
