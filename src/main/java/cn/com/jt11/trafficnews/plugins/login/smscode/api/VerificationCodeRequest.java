/*
 * Builds the SMS verification code request, sends it and turns the encrypted reply into
 * VerificationCodeCallback calls. smsType and phoneNo from the map fill the body, and the whole
 * map is signed by SignUtil. The assembled object is serialized with Gson, AES-encrypted and set
 * as the JSON body of a network-only POST queued on HttpManager. The reply is decrypted and
 * classified: success gives a VerificationCodeBean, a valid non-success body gives its code and
 * description, and an unparseable body or a failed request gives "1" with an empty description.
 */
package cn.com.jt11.trafficnews.plugins.login.smscode.api;

import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.SimpleResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.verification.VerificationCodeParams;

import com.google.gson.Gson;

import java.util.Map;

public class VerificationCodeRequest {

    /**
     * 获取短信验证码
     */
    public void requestVerificationCode(String url, Map<String, Object> params, final VerificationCodeCallback callback) {
        // Each call uses the shared HttpManager queue and its own Gson for request and reply.
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // smsType and phoneNo are cast to String, so any other value type throws
        // ClassCastException, and absent keys become null fields.
        VerificationCodeParams requestParams = new VerificationCodeParams(
                new VerificationCodeParams.OauthBean(""),
                new VerificationCodeParams.BodyBean((String) params.get("smsType"), (String) params.get("phoneNo")), SignUtil.buildSignWithSalt(params)
        );
        StringRequest mRequest = new StringRequest(url, RequestMethod.POST);
        // Skips any cache so each call reaches the server.
        mRequest.setCacheMode(CacheMode.ONLY_REQUEST_NETWORK);
        try {
            mRequest.setDefineRequestBodyForJson(AesUtil.encryptAes(gson.toJson(requestParams), AesUtil.SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Queued with what = 0; no handler here reads what.
        httpManager.add(0, mRequest, new SimpleResponseListener<String>() {

            @Override
            public void onStart(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                String jsonData = AesUtil.decryptAes(response.get().toString(), AesUtil.SECRET_KEY);
                Logger.d("" + jsonData);
                // Success is judged on the decrypted text, so a reply that cannot be decrypted
                // takes the failure branches.
                if (SharedPrefs.isSuccessResponse(jsonData)) {
                    VerificationCodeBean baseClass = gson.fromJson(jsonData, VerificationCodeBean.class);
                    callback.onSuccess(baseClass);
                } else {
                    // Valid JSON without success still carries the server's own code and
                    // description to the callback.
                    if (SharedPrefs.isValidJson(jsonData)) {
                        BaseRespBean baseRespBean = gson.fromJson(jsonData, BaseRespBean.class);
                        callback.onFailure(baseRespBean.getResultCode(), baseRespBean.getResultDesc());
                    } else {
                        callback.onFailure("1", "");
                    }

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures give the same "1" and empty description as an unparseable
                // reply.
                callback.onFailure("1" , "");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }
}
