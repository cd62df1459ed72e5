/*
 * Sends the personal-home POST and reports the result through a UserHomeCallback. The caller's map
 * is signed, paired with the user id stored under "userId", turned into a typed body, then
 * serialized to JSON, URL-encoded and posted by the shared HttpManager with its token. The
 * listener parses an accepted reply into UserHomeBean, sends rejected and failed replies to one
 * fixed failure message, and relays finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userhome;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Description:    java类作用描述   个人首页请求
 */
public class UserHomeRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestUserHome(String url, Map map, final UserHomeCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final  Gson gson = new Gson();
        // Round-tripping the map through Gson keeps only keys that match BodyBean fields. Gson
        // ignores unknown keys, so a misspelled key drops out of the body without any error.
        final HomePageParams mHomePageParams = new HomePageParams(SignUtils.sign(map),
                new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), HomePageParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // Unlike the city and user-info requests, this one sets a cache mode, so changing it
        // affects only the home-page call.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The whole envelope of signature, user id and body is percent-encoded as one string. The
        // server therefore has to URL-decode it before it can parse the JSON.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(mHomePageParams).toString()));
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    个人首页  +++   " + response.get().toString());

                // Success is judged from the body text by SpUtils.isSuccess, not from the HTTP
                // status. A rejected body yields the same message as a transport failure, so
                // callers can't tell the two cases apart.
                if (SpUtils.isSuccess(response.get().toString()))
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserHomeBean.class));
                else
                    callback.onFailure("请求失败了");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Cleanup that must run on every outcome, such as hiding a progress view, belongs
                // in the caller's onFinish.
                callback.onFinish();
            }
        });
    }
}
