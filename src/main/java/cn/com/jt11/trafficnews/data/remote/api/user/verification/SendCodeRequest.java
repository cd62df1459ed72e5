/*
 * Requests a verification code with an AES-encrypted POST and reports the result through
 * SendCodeCallback. Unlike the URL-encoded requests, the body holds only the smsType and phoneNo
 * entries from params, plus the stored user id and a salted signature over the full map. The reply
 * is decrypted with the same key before it is validated with SharedPrefs.isValidResponse and
 * parsed as VerificationCodeBean.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.verification;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeParams;

import com.google.gson.Gson;

import java.util.Map;

public class SendCodeRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void sendVerificationCode(String url, Map<String, String> params, SendCodeCallback sendCodeCallback){
        final HttpManager httpManager  = HttpManager.getInstance();
        Gson gson = new Gson();
        // The constructor argument order here is oauth, body, then signature. Only the two named
        // keys are copied into the body, so any other entry in params affects only
        // buildSignWithSalt. A missing key gives null in the body. The user id comes from
        // MainApplication's context.
        VerificationCodeParams verificationCodeParams = new VerificationCodeParams(new VerificationCodeParams.OauthBean(SharedPrefs.getUserString(MainApplication.getContext(),"userId")),
                new VerificationCodeParams.BodyBean(params.get("smsType"),params.get("phoneNo")),SignUtil.buildSignWithSalt(params));

        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        try {
            // If encryption throws, the stack trace is printed and the request is still queued
            // without this body being set.
            httpRequest.setRequestBody(AesUtil.encryptAes(gson.toJson(verificationCodeParams),AesUtil.SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                sendCodeCallback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                //获取成功
                String result = AesUtil.decryptAes(response.get().toString(), AesUtil.SECRET_KEY);
                HttpLogger.d("获取验证码:    +++   " + result);
                // Validation uses isValidResponse on the decrypted text, whereas the other request
                // classes here use isSuccessResponse on the raw text.
                if (SharedPrefs.isValidResponse(result)){
                    VerificationCodeBean verificationCodeBean = gson.fromJson(result,VerificationCodeBean.class);
                    sendCodeCallback.onSuccess(verificationCodeBean);
                }else {
                    // A rejected reply and a transport failure both report "1".
                    sendCodeCallback.onError("1");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                sendCodeCallback.onError("1");
            }
        });
    }
}
