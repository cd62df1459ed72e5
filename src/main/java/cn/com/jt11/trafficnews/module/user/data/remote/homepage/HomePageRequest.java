/*
 * Loads home page data by wrapping the caller's parameters into HomePageParams with a sign and the
 * stored userId, then posting them as URL-encoded JSON through HttpManager. The anonymous
 * HttpCallback maps the result onto HomePageCallback. A success reply becomes a HomePageBean, and
 * a non-success reply or a transport failure becomes the fixed message "请求失败了". The finish hook
 * becomes onComplete, and the caller's onStart is not called from here.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.homepage;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * des:首页数据请求
 */
public class HomePageRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String url, Map param, HomePageCallback homePageCallback) {
        HttpManager mClient = HttpManager.getInstance();
        Gson gson = new Gson();
        // The sign is taken over the raw param map, while the body is param rebuilt as BodyBean
        // through JSON, so only keys with a matching BodyBean field reach the server, though all
        // of them are signed.
        HomePageParams homePageParams = new HomePageParams(
                SignUtil.buildSign(param),
                new HomePageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(param), HomePageParams.BodyBean.class));

        //请求体为URL编码后的JSON
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(homePageParams).toString()));
        mClient.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                homePageCallback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                // Logs the raw reply on every transport success, whatever the result code inside
                // it.
                HttpLogger.d("onFailure:    +++   " + response.get().toString());
                // A reply that the server marks as failed still arrives here at the transport
                // level, so this content check is what routes it to onFailure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    homePageCallback.onSuccess(gson.fromJson(response.get().toString(), HomePageBean.class));
                } else {
                    homePageCallback.onFailure("请求失败了");
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                homePageCallback.onFailure("请求失败了");
            }
        });
    }
}
