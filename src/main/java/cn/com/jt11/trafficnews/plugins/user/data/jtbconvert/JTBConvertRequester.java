/*
 * Sends a signed POST for the stored user and delivers the reply, parsed as JTBConvertPageBean,
 * through JTBConvertCallback. A JTBConvertParams envelope bundles the signature of the caller's
 * map, the userId from preferences and a BodyBean built from the map by a Gson round trip. The
 * envelope is serialized, URL-encoded and sent with HttpManager.requestWithToken. Only replies
 * accepted by SpUtils.isSuccess are parsed; any other reply, and any failed request, yields
 * onError with one fixed message.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertPageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.jtbconvert.JTBConvertParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class JTBConvertRequester {
    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final JTBConvertCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // A key in the map with no JTBConvertParams.BodyBean field is signed but missing from the
        // body, since Gson drops fields it cannot map.
        final JTBConvertParams temp = new JTBConvertParams(SignUtils.sign(params),new JTBConvertParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),JTBConvertParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("兑换功能:    +++   " + response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    JTBConvertPageBean returnModel = gson.fromJson(response.get().toString(), JTBConvertPageBean.class);
                    callback.onSuccess(returnModel);
                }else{
                    // onError gets the same text here as for a failed request, so the cause is not
                    // passed on to the caller.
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
