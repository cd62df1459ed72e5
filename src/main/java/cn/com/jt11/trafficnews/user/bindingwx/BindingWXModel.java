/*
 * Sends a signed POST request and turns the reply into BindingWXCallback calls. requestBindingWX
 * wraps the caller's map in a BindingWXParams envelope that holds the signature, the stored userId
 * and a body. It sends that envelope URL-encoded as a JSON body through the shared HttpManager.
 * The listener then routes the reply: a reply accepted by SharedPrefs.isSuccessResponse becomes a
 * BindingWXBean for onSuccess, and any other reply goes to onFailure. onComplete is fired from
 * onFinish, apart from both of those paths.
 */
package cn.com.jt11.trafficnews.user.bindingwx;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.bindingwx.BindingWXParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class BindingWXModel {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestBindingWX(String url, Map params, BindingWXCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();

        // The same map goes unchanged to SignUtil.buildSign and is also sent through Gson to JSON
        // and read back as BodyBean. Because Gson drops keys that have no matching BodyBean field,
        // only those keys reach the body.
        BindingWXParams bindingWXParams = new BindingWXParams(
                SignUtil.buildSign(params),
                new BindingWXParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), BindingWXParams.BodyBean.class)
        );

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        HttpLogger.d("绑定微信  提交的  :    +++   " + gson.toJson(bindingWXParams).toString());
        // The one-argument URLEncoder.encode uses the platform default charset, so the body sent
        // is the percent-encoded form of the JSON shown in the log line above.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(bindingWXParams).toString()));
        manager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {

                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("绑定微信  :    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), BindingWXBean.class));
                } else {
                    //请求成功，但是返回服务器的code代表失败
                    if (SharedPrefs.isValidJson(response.get().toString())) {
                        // This branch runs only for replies that are valid JSON, so BaseRespBean
                        // can supply the server's own result code and description. Unparseable
                        // replies and onFailed both report code "1" with the same fixed text.
                        callback.onFailure(
                                gson.fromJson(response.get().toString(), BaseRespBean.class).getResultCode(),
                                gson.fromJson(response.get().toString(), BaseRespBean.class).getResultDesc()
                        );
                    } else {
                        callback.onFailure("1", "请求失败了");
                    }
                }
            }

            @Override
            public void onStart(int what) {


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("1", "请求失败了");
            }
        });
    }


}
