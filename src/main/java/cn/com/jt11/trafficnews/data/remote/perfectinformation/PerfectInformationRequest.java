/*
 * Submits the user-information request with an empty body, signed the same way as the other
 * requests. submitPerfectInformation fills a UserInformation with the stored userId and a new
 * BodyBean and signs that body. It then logs and URL-encodes the JSON and queues it with the
 * caller's raw listener, so parsing and success checks are left to the caller.
 */
package cn.com.jt11.trafficnews.data.remote.perfectinformation;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.information.UserInformation;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Describe:完善注册信息
 */
public class PerfectInformationRequest {

    @RequiresApi(api = 19)
    public void submitPerfectInformation(final String url,  OnResponseListener<String> callback) {
        Gson gson = new Gson();
        HttpManager networkExecutor = HttpManager.getInstance();
        UserInformation userInformation = new UserInformation();

        UserInformation.OauthBean oauthBean = new UserInformation.OauthBean();
        oauthBean.setUserId(SharedPrefs.getUserString(BaseApplication.getInstance(),"userId"));
        userInformation.setOauth(oauthBean);
        userInformation.setBody(new UserInformation.BodyBean());
        // The body is turned into a Map through Gson first because SignUtil.buildSign takes a map,
        // which ties the sign to the fields that get serialized.
        userInformation.setSign(SignUtil.buildSign(gson.fromJson(gson.toJson(userInformation.getBody()), Map.class)));

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        Logger.d("perfect：：："+gson.toJson(userInformation));
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(userInformation)));

        networkExecutor.add(0,request,callback);
    }
}
