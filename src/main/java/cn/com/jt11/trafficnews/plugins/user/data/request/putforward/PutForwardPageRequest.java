/*
 * Sends one signed POST for the put-forward page and delivers the parsed PutForwardPageBean or a
 * failure message to a PutForwardPageCallback. submit wraps the caller's map in a HomePageParams
 * envelope holding the signature, the stored "userId" and a typed body. It serializes the envelope
 * with Gson, URL-encodes it and hands it to HttpManager.requestWithToken. The anonymous listener
 * checks the reply with SpUtils.isSuccess before parsing it.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 提现页面请求接口
 */

public class PutForwardPageRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final PutForwardPageCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        // The signature is taken over the whole params map, but the body goes through a Gson round
        // trip into HomePageParams.BodyBean, which keeps only keys that match one of its fields.
        HomePageParams putForwardParams = new HomePageParams(SignUtils.getSign(params)
                , new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), HomePageParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        Logger.d("提现页面提交数据：" + gson.toJson(putForwardParams).toString());
        // The one-argument URLEncoder.encode uses the platform default charset.
        request.setRequestBody(URLEncoder.encode(gson.toJson(putForwardParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("提现页面:    +++   " + response.get().toString());
                // A reply that fails isSuccess is reported with the same message as a transport
                // failure, so callers cannot tell the two apart.
                if (SpUtils.isSuccess(response.get().toString())) {
                    PutForwardPageBean bean = gson.fromJson(response.get().toString(), PutForwardPageBean.class);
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
