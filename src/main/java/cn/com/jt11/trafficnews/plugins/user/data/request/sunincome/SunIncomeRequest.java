/*
 * Fetches sun-income data with one signed POST and returns a parsed SunIncomeBean or a failure
 * message to a SunIncomeCallback. It reuses the HomePageParams envelope: a signature from
 * SignUtils, the stored "userId", and the caller's map converted to HomePageParams.BodyBean. The
 * JSON is URL-encoded and sent through HttpManager.requestWithToken. The listener parses the reply
 * only after SpUtils.isSuccess accepts it.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.sunincome;

import android.os.Build;
import android.support.annotation.RequiresApi;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 晒收入请求接口
 */

public class SunIncomeRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final SunIncomeCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        // Because the body type is HomePageParams.BodyBean, only keys it declares survive the Gson
        // round trip, even though the sign is built from the full map.
        HomePageParams loginParams = new HomePageParams(SignUtils.getSign(params)
                , new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), HomePageParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(loginParams).toString()));
        // Request id 0 is passed back as what to each listener method, and none of them reads it.
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("晒收入:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    SunIncomeBean bean = gson.fromJson(response.get().toString(), SunIncomeBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures get the same message as rejected replies.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Forwarded unchanged; the callback receives no result with it.
                callback.onFinish();
            }
        });
    }
}
