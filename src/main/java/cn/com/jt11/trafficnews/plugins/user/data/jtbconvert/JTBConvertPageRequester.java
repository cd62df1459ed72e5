/*
 * Loads data for the stored user with a signed POST and returns a JTBConvertPageBean through
 * JTBConvertPageCallback. The request envelope reuses HomePageParams: the signature of the
 * caller's map, the userId from preferences and a BodyBean copied from the map by Gson. It is sent
 * URL-encoded through HttpManager.requestWithToken. An accepted reply is parsed and passed to
 * onSuccess. A rejected reply or a failed request gives onError with one fixed text, and finish is
 * forwarded.
 */
package cn.com.jt11.trafficnews.plugins.user.data.jtbconvert;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 兑换页面
 */
public class JTBConvertPageRequester {
    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final JTBConvertPageCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Because the envelope is HomePageParams, only keys that HomePageParams.BodyBean defines
        // reach the body, although every key of the map is signed.
        final HomePageParams temp = new HomePageParams(SignUtils.sign(params),new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),HomePageParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("兑换页面:    +++   " + response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    // The reply is parsed as JTBConvertPageBean, whatever type the envelope used
                    // for sending.
                    JTBConvertPageBean returnModel = gson.fromJson(response.get().toString(), JTBConvertPageBean.class);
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

            @Override
            public void onStart(int what) {

            }
        });
    }
}
