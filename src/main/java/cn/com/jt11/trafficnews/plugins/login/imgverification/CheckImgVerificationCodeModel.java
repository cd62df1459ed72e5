/*
 * Submits a phone number and the image code the user typed so the server can check it. The whole
 * map is signed with SignUtil.buildSign, but only its phoneNo and imgCode entries go into the
 * body, next to an empty oauth token. The body JSON is URL-encoded, not encrypted, and the reply
 * is read as plain JSON. Results reach the callback as onSuccess or onFailure, followed by
 * onComplete from onFinish.
 */
package cn.com.jt11.trafficnews.plugins.login.imgverification;

import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.CheckImgVerificationCodeParams;
import cn.com.jt11.trafficnews.plugins.login.data.bean.imgverification.ImgVerificationCodeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 验证图片验证码
 */
public class CheckImgVerificationCodeModel {
    //提交验证图片验证码
    public void checkImgVerificationCode(String url, Map<String,Object> map, final CheckImgVerificationCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // phoneNo and imgCode are cast to String when the params are built, so a non-String value
        // throws ClassCastException. A missing key becomes a null field, and any other keys are
        // signed but not sent.
        Gson gson = new Gson();
        //组装带签名的请求参数
        CheckImgVerificationCodeParams resp =new CheckImgVerificationCodeParams(
                SignUtil.buildSign(map),
                new CheckImgVerificationCodeParams.OauthBean(""),
                new CheckImgVerificationCodeParams.BodyBean(
                        (String) map.get("phoneNo"),
                        (String) map.get("imgCode")));

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // Logs the JSON before URL encoding, so the typed code appears in the log in readable
        // form.
        Logger.d("验证图片验证码提交：" + gson.toJson(resp));
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(resp)));
        httpManager.add(0,request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("验证图片验证码:    +++   " + response.get().toString());
                String result = response.get().toString();
                // Success is decided by SharedPrefs.isSuccessResponse on the raw text. A
                // non-success reply that is valid JSON passes the server's resultCode and
                // resultDesc through. Non-JSON text falls back to code "1" with the fixed failure
                // message.
                if (SharedPrefs.isSuccessResponse(result)) {
                    callback.onSuccess(gson.fromJson(result, ImgVerificationCodeBean.class));
                } else {
                    if (SharedPrefs.isValidJson(result)) {
                        callback.onFailure(gson.fromJson(result, BaseRespBean.class).getResultCode(),
                                gson.fromJson(result, BaseRespBean.class).getResultDesc());
                    } else
                        callback.onFailure("1","验证失败");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure reports the same code "1" and message as a non-JSON reply.
                callback.onFailure("1","验证失败");
            }
        });
    }
}
