/*
 * Posts a FinishParams request to the given URL and reports the VerificationCodeBean reply through
 * FinishVerificationCallback. The envelope carries the signature of the caller's params map, an
 * oauth part with the stored "userId", and a BodyBean converted from the same map with Gson.
 * Replies are logged, then parsed when SpUtils.isSuccessResponse accepts them; every other
 * outcome, including transport failure, gives one fixed error text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.FinishParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FinishVerificationRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestFinishVerification(String url, Map params, final FinishVerificationCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        // Shared with the listener, which parses the reply with the same instance.
        final Gson gson = new Gson();
        // Gson's round trip keeps only keys that match BodyBean fields; the signature is taken
        // over the full, unfiltered map.
        FinishParams requestParams = new FinishParams(
                SignUtils.sign(params),
                new FinishParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), FinishParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));
        httpUtils.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SpUtils.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), VerificationCodeBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            // Nothing is forwarded here, so FinishVerificationCallback.onStart stays uncalled.
            @Override
            public void onStart(int what) {

            }

            // Passes the HTTP layer's finish event straight to the callback.
            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
