/*
 * Posts a signed request for the current user's information. The map is signed with the unsalted
 * SignUtil.buildSign and copied into the body bean by a Gson round trip. The oauth part carries
 * the userId string read from SharedPrefs for the application instance. Unlike the login requests,
 * the JSON is URL-encoded rather than AES-encrypted.
 */
package cn.com.jt11.trafficnews.plugins.login.account;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.login.data.bean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 获取用户信息
 */
public class UserInformationModel {
    /*获取用户信息*/
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void getUserInformation(String url, Map map) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        //组装带签名的请求参数
        UserInformationParams resp =new UserInformationParams(
                SignUtil.buildSign(map),
                new UserInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map),UserInformationParams.BodyBean.class)
        );

        // The oauth id above is whatever SharedPrefs holds under "userId" at the moment of the
        // call, so the request reflects the stored user, not a value from the map.
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // URLEncoder.encode without a charset uses the platform default encoding. It form-encodes
        // the whole JSON text, braces and quotes included; for example a space becomes + and a
        // quote becomes %22.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(resp).toString()));
        httpManager.add(0,request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }

}
