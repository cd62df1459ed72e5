/*
 * Builds and sends two signed POST requests for user check information through the shared
 * HttpManager queue, and hands the raw String reply to the caller's HttpCallback. Both methods
 * attach an OauthBean holding the stored userId and a sign computed over the body's fields. The
 * fetch sends URL-encoded JSON with an empty body bean. The submit signs with the salted variant
 * and sends AES-encrypted JSON instead.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.checkinfo;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CheckingInformationRequest {
    /**
     * Shared Gson used by submitCheckInfo; requestCheckInfo creates its own local instance.
     */
    private Gson gson;

    public CheckingInformationRequest() {
        gson = new Gson();
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestCheckInfo(String url, HttpCallback<String> callback) {
        Gson gson = new Gson();
        HttpManager mClient = HttpManager.getInstance();
        UserInformation param = new UserInformation();
        UserInformation.OauthBean oauthBean = new UserInformation.OauthBean();
        oauthBean.setUserId(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        param.setOauth(oauthBean);
        param.setBody(new UserInformation.BodyBean());
        // The body is serialized and parsed back into a Map so SignUtil can sign its JSON fields;
        // the body must be set before this line because the sign is computed from getBody().
        param.setSign(SignUtil.buildSign(gson.fromJson(gson.toJson(param.getBody()), Map.class)));
        //请求体为URL编码后的JSON
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("CheckingInformation：：：" + gson.toJson(param));
        // The one-argument URLEncoder.encode uses the platform default charset.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(param)));
        // what is 0 for every request in these classes.
        mClient.add(0, httpRequest, callback);
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitCheckInfo(String url, UserInformation param, HttpCallback<String> callback) {
        HttpManager mClient = HttpManager.getInstance();
        UserInformation.OauthBean oauthBean = new UserInformation.OauthBean();
        oauthBean.setUserId(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // Replaces any oauth already on the caller's param, so the userId always comes from
        // SharedPrefs; the caller's object is modified in place.
        param.setOauth(oauthBean);
        param.setSign(SignUtil.buildSignWithSalt(gson.fromJson(gson.toJson(param.getBody()), Map.class)));
        //请求体为加密后的JSON
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("" + gson.toJson(param));
        try {
            httpRequest.setRequestBody(AesUtil.encryptAes(gson.toJson(param), AesUtil.decryptAes("", AesUtil.SECRET_KEY)));

        } catch (Exception e) {
            e.printStackTrace();
        }
        mClient.add(0, httpRequest, callback);
    }
}
