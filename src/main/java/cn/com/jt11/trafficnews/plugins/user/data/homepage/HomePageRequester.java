/*
 * Fetches data for the stored user with a signed POST and delivers a parsed HomePageBean through
 * HomePageCallback. A HomePageParams envelope combines the signature of the caller's map, the
 * userId from preferences and a BodyBean filled by a Gson round trip of the map. The envelope is
 * serialized to JSON, URL-encoded and passed to HttpManager.requestWithToken. Replies accepted by
 * SpUtils.isSuccess become onSuccess, while rejected replies and failed requests share one onError
 * message.
 */
package cn.com.jt11.trafficnews.plugins.user.data.homepage;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 我的主页网络请求
 */

public class HomePageRequester {
    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final HomePageCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Each call rereads userId and rebuilds the envelope; a map key with no BodyBean field is
        // still included in the signature but dropped from the body.
        final HomePageParams temp = new HomePageParams(SignUtils.sign(params),new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),HomePageParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    HomePageBean returnModel = gson.fromJson(response.get().toString(), HomePageBean.class);
                    callback.onSuccess(returnModel);
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            // Start is not signalled, since HomePageCallback has no start method.
            @Override
            public void onStart(int what) {

            }
        });
    }
}
