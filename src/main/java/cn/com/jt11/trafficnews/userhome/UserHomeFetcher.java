/*
 * Loads data by POSTing a signed envelope and reports it to a UserHomeCallback as a UserHomeBean.
 * loadUserHome builds a HomePageParams from a signature over the caller's map, the stored userId
 * and the map converted to a BodyBean. It sets a cache mode that lets a failed network request
 * fall back to cache, encodes the envelope and queues it on the HttpManager from getInstance. In
 * the listener, a body accepted by isSuccessResponse goes to onSuccess, a rejected body or a
 * failure goes to onError with a fixed text, and onFinish goes to onComplete. This is the only
 * fetcher here that sets a cache mode.
 */
package cn.com.jt11.trafficnews.userhome;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userhome.UserHomeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserHomeFetcher {

    @RequiresApi(api = 19)
    public void loadUserHome(String mUrl, Map map, UserHomeCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // buildSign is given the whole map. The body only keeps map entries that Gson can place
        // into HomePageParams.BodyBean fields, so other keys are signed but not sent.
        HomePageParams homePageParams = new HomePageParams(SignUtil.buildSign(map), new HomePageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), HomePageParams.BodyBean.class));
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // With this cache mode, a failed network request can be answered from cache. The body
        // reaching onSucceed may therefore be stored data, and it passes the same success check.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        // The envelope is URL-encoded JSON handed to setDefineRequestBodyForJson.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(homePageParams).toString()));
        // what is fixed at 0, and the listener never reads it.
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    个人首页  +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The body is parsed only after isSuccessResponse accepts it, whether it came
                    // from the network or from cache.
                    UserHomeBean userHomeBean = gson.fromJson(response.get().toString(), UserHomeBean.class);
                    callback.onSuccess(userHomeBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
