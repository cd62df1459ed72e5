/*
 * Sends a login request and reports the outcome through a LoginResultCallback. The caller's map is
 * copied into the body bean by a Gson round trip. It is also signed with the salted signature,
 * wrapped with an empty oauth token, serialized, AES-encrypted with AesUtil.SECRET_KEY and posted.
 * The reply is decrypted with that same key and routed to onSuccess or onFailure. onComplete
 * follows from onFinish, and the callback's onStart is not called in this file.
 */
package cn.com.jt11.trafficnews.plugins.login.account;

import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginParams;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 登录业务逻辑
 */
public class LoginModel {
    //登录
    public void login(String url, Map<String,Object> map, final LoginResultCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        //组装带签名的请求参数
        LoginParams resp =new LoginParams(new LoginParams.OauthBean(""),gson.fromJson(gson.toJson(map),LoginParams.BodyBean.class),SignUtil.buildSignWithSalt(map));
        StringRequest request = new StringRequest(url, RequestMethod.POST);

        try {

            //先获得一个密钥字符串
            String generateAES = AesUtil.SECRET_KEY;
            //将用户输入的数据，用密钥进行加密
            String encryptAes = AesUtil.encryptAes(gson.toJson(resp), generateAES);
            // If encryption throws, the exception is only printed and the request is still queued
            // below with whatever body it already had.
            request.setDefineRequestBodyForJson(encryptAes);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The 0 passed here is the what value that is handed back to each listener method; none of
        // the methods below read it.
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
                // The reply is decrypted with the same key that encrypted the request, so both
                // directions depend on the server using AesUtil.SECRET_KEY.
                String result = AesUtil.decryptAes(response.get().toString(),AesUtil.SECRET_KEY);
                Logger.d("" + result);
                // There are three outcomes. A success response becomes a LoginBean. Other valid
                // JSON passes the server's resultCode and resultDesc to onFailure, parsing the
                // text once per field. Anything else, such as non-JSON text, reports code "1" with
                // an empty message.
                if (SharedPrefs.isSuccessResponse(result)) {
                    callback.onSuccess(gson.fromJson(result, LoginBean.class));
                } else {
                    if (SharedPrefs.isValidJson(result)) {
                        callback.onFailure(gson.fromJson(result, BaseRespBean.class).getResultCode(),
                                gson.fromJson(result, BaseRespBean.class).getResultDesc());
                    } else
                        callback.onFailure("1", "");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Network-level failures use the same code "1" and empty message as an unparseable
                // reply, so a caller cannot tell the two apart by code.
                callback.onFailure("1", "");
            }
        });
    }
}
