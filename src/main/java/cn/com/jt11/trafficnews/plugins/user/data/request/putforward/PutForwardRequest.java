/*
 * Submits one signed POST for a put-forward action and reports a parsed PutForwardBean or a
 * failure message through a PutForwardCallback. The caller's map becomes the body of a
 * PutForwardParams envelope together with its signature and the stored "userId". Gson serializes
 * the envelope, URLEncoder encodes it, and HttpManager.requestWithToken sends it with request id
 * 0. The listener routes the response back through the callback.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.putforward;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 提现功能提交请求
 */

public class PutForwardRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final PutForwardCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        // SignUtils.getSign sees the whole map, while the body is a Gson round trip into
        // PutForwardParams.BodyBean, which keeps only the keys matching its fields.
        PutForwardParams loginParams = new PutForwardParams(SignUtils.getSign(params)
                , new PutForwardParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), PutForwardParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        Logger.d("提现功能提交数据  ： " + gson.toJson(loginParams).toString());
        request.setRequestBody(URLEncoder.encode(gson.toJson(loginParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("提现功能:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    // If the body passes isSuccess but does not parse as a PutForwardBean, Gson
                    // throws here instead of onFailure being called.
                    PutForwardBean bean = gson.fromJson(response.get().toString(), PutForwardBean.class);
                    callback.onSuccess(bean);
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
