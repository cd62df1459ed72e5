/*
 * Submits a sign-in as a signed, token-authenticated POST and turns the reply into SignInCallback
 * events. postSignIn wraps the caller's map in SignInParams together with its signature and the
 * user id stored under "userId". It serialises the result with Gson, logs it, URL-encodes it into
 * the body and passes the request to HttpManager. A reply passing SpUtils.isSuccess is parsed into
 * SignInBean; other replies and failures go to onError.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.sign;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 签到
 */
public class SignInRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postSignIn(String url, Map map, final SignInCallback callback) {
        HttpManager m = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature is taken over the full map. The body comes from the map's JSON parsed into
        // SignInParams.BodyBean, which keeps only keys matching its fields.
        SignInParams params = new SignInParams(SignUtils.sign(map),
                new SignInParams.OauthBean(SpUtils.getValue(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), SignInParams.BodyBean.class));
        Request req = new StringRequest(url, RequestMethod.POST);
        Logger.d("签到 提交的  :    +++   " + gson.toJson(params).toString());
        req.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The what argument is not used, and the empty onStart means the callback's onStart is
        // never called by this method.
        m.requestWithToken(0, req, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("签到  :    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), SignInBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport errors and rejected replies share one fixed error text.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
