/*
 * Submits a signed POST that finishes a verification step and reports back through FinishCallback.
 * Like the other request classes here, it packs a signature, the stored user id and a
 * params-derived BodyBean into FinishParams. It sends that object as URL-encoded JSON on
 * HttpManager. Replies accepted by SharedPrefs.isSuccessResponse are parsed as
 * VerificationCodeBean.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.verification;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.FinishParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FinishVerificationRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void finishVerification(String url, Map<String, String> params, FinishCallback finishCallback){
        final HttpManager httpManager  = HttpManager.getInstance();
        Gson gson = new Gson();
        // The params map feeds both the signature and, through a Gson round trip, the BodyBean
        // fields matched by key name. If a key has no field, it is left out of the body but still
        // counts toward the signature.
        FinishParams finishParams = new FinishParams(SignUtil.buildSign(params),new FinishParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), FinishParams.BodyBean.class));
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The serialized FinishParams is percent-encoded as a whole before being set as the body.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(finishParams).toString()));
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete comes from the transport's finish event rather than from the success
                // or failure branches.
                finishCallback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                //获取成功
                HttpLogger.d("onFailure:    +++   " + response.get().toString());
                // Only responses passing isSuccessResponse reach Gson; other bodies are reported
                // with the fixed failure message.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    VerificationCodeBean verificationCodeBean = gson.fromJson(response.get().toString(),VerificationCodeBean.class);
                    finishCallback.onSuccess(verificationCodeBean);
                }else {
                    finishCallback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failure reports "1" while a rejected response reports the fixed
                // message, so these two cases give different error strings.
                finishCallback.onError("1");
            }
        });
    }
}
