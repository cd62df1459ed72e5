/*
 * Builds the same signed, AES-encrypted login body as LoginModel and queues it, but passes the
 * caller's raw OnResponseListener straight through. Decrypting and parsing the reply are therefore
 * left to the caller. An encryption exception is printed and the request is still queued.
 */
package cn.com.jt11.trafficnews.plugins.login.account;

import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginParams;

import com.google.gson.Gson;

import java.util.Map;

/**
 * 登录业务逻辑
 */
public class LoginRequestModel {
    //提交登录请求，结果交给调用方的监听处理
    public void postLoginRequest(String url, Map<String,Object> map, OnResponseListener<String> callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        //组装带签名的请求参数
        LoginParams resp =new LoginParams(new LoginParams.OauthBean(""),gson.fromJson(gson.toJson(map),LoginParams.BodyBean.class),SignUtil.buildSignWithSalt(map));
        StringRequest request = new StringRequest(url, RequestMethod.POST);

        try {

            request.setDefineRequestBodyForJson(AesUtil.encryptAes(gson.toJson(resp),AesUtil.SECRET_KEY)); //采用AES加密

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Nothing here decrypts the reply, so the caller's listener must decrypt it with
        // AesUtil.SECRET_KEY before parsing.
        httpManager.add(0,request, callback);
    }
}
