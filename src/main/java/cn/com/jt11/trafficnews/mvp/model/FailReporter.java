/*
 * Sends a failure report to the given url and ignores the outcome. The caller's map is signed,
 * reshaped into the FailParams body through a Gson round trip, and paired with the stored userId.
 * It is then posted as URL-encoded JSON through the shared HttpManager. There is no callback, so
 * callers learn nothing about delivery.
 */
package cn.com.jt11.trafficnews.mvp.model;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.bean.FailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FailReporter {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void reportFailure(String url, Map tMap) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson mGson = new Gson();
        String mSign = SignUtil.buildSign(tMap);
        // Map entries whose keys do not match FailParams.BodyBean field names are left out of the
        // body, although they were part of the sign input.
        FailParams adParams = new FailParams(mSign, new FailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(),"userId")),
                mGson.fromJson(mGson.toJson(tMap), FailParams.BodyBean.class));
        StringRequest httpRequest = new StringRequest(url, RequestMethod.POST);
        httpRequest.setDefineRequestBodyForJson(URLEncoder.encode(mGson.toJson(adParams).toString()));

        // Every listener method is empty, so a failed or rejected report is dropped and nothing is
        // logged.
        httpManager.add(0, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }
}
