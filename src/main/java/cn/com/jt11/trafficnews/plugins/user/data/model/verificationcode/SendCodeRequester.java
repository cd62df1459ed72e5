/*
 * Builds a VerificationCodeParams request from the "smsType" and "phoneNo" entries of the caller's
 * params, signs the full map, and posts it to the given URL. It reports the VerificationCodeBean
 * reply through SendCodeCallback. No stored user id is read here, because the oauth part is given
 * a literal string instead. The listener parses replies that SpUtils.isSuccessResponse accepts and
 * maps the rest to a fixed error text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.verificationcode;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SendCodeRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestSendCode(String url, Map params, final SendCodeCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The constructor order here is oauth, body, signature, unlike the signature-first order
        // of the other param classes in this package.
        VerificationCodeParams requestParams = new VerificationCodeParams(
                new VerificationCodeParams.OauthBean(""),
                new VerificationCodeParams.BodyBean((String) params.get("smsType"), (String) params.get("phoneNo")),
                SignUtils.sign(params)
        );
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

            // A transport failure gives the same fixed text as a rejected reply.
            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
