/*
 * Sends a failure report to the server and returns nothing. The map is signed and wrapped with the
 * user id stored under "userId". It is then round-tripped through Gson into FailParams.BodyBean
 * and POSTed as URL-encoded JSON with HttpManager's token request. Every response listener method
 * is empty, so the caller learns nothing about the outcome.
 */
package cn.com.jt11.trafficnews.data.remote;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.data.bean.FailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FailReporter {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void reportFail(String url, Map bodyData) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Only map keys that match BodyBean fields reach the body, while the sign is computed from
        // the whole map passed in.
        FailParams failParams = new FailParams(SignUtils.getSign(bodyData),
                new FailParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(bodyData), FailParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The whole JSON string is URL-encoded before it is set as the request body.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(failParams).toString()));
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {

            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
