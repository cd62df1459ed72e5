/*
 * Posts a signed read-message request and hands the parsed ReadMessageBean, or a fixed failure
 * message, to a ReadMessageCallback. submit builds a ReadMessageParams envelope from the
 * signature, the stored "userId" and the caller's map. It then serializes the envelope,
 * URL-encodes it and sends it through HttpManager.requestWithToken. The anonymous listener keeps
 * the captured Gson to parse the reply later.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.readmessage;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 阅读消息请求接口
 */

public class ReadMessageRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final ReadMessageCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // Declared final so the anonymous listener can reuse it to parse the response after submit
        // has returned.
        final Gson gson = new Gson();

        ReadMessageParams loginParams = new ReadMessageParams(SignUtils.getSign(params)
                , new ReadMessageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), ReadMessageParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        // The JSON envelope is URL-encoded with the platform default charset before becoming the
        // POST body.
        request.setRequestBody(URLEncoder.encode(gson.toJson(loginParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Only a body accepted by SpUtils.isSuccess is parsed; any other reply and any
                // transport failure both end in onFailure with the same text.
                if (SpUtils.isSuccess(response.get().toString())) {
                    ReadMessageBean bean = gson.fromJson(response.get().toString(), ReadMessageBean.class);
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
                // Forwarded without the request id, which this class always sets to 0.
                callback.onFinish();
            }
        });
    }
}
