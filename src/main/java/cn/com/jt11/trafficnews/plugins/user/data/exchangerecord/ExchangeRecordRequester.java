/*
 * Posts a signed request for the stored user and returns the reply as an ExchangeRecordBean
 * through ExchangeRecordCallback. The caller's map is signed, and it is also copied by Gson into
 * ExchangeRecordParams.BodyBean; both go into an envelope with the userId from preferences. The
 * envelope is then turned into JSON, URL-encoded and sent with HttpManager.requestWithToken. The
 * listener routes an accepted reply to onSuccess, routes a rejected reply or a failed request to
 * onError with one fixed text, and forwards finish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.exchangerecord;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 兑换记录网络请求
 */

public class ExchangeRecordRequester {

    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final ExchangeRecordCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature covers every key of the map, while BodyBean keeps only the keys it has
        // fields for, so an extra key is signed but never sent.
        final ExchangeRecordParams temp = new ExchangeRecordParams(SignUtils.sign(params),new ExchangeRecordParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),ExchangeRecordParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("收藏喜欢  :    +++   " + response.get().toString());
                // SpUtils.isSuccess judges the raw reply text first, so a rejected reply is never
                // handed to Gson.
                if(SpUtils.isSuccess(response.get().toString())){
                    ExchangeRecordBean returnModel = gson.fromJson(response.get().toString(), ExchangeRecordBean.class);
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
                // Finish is forwarded as is; the callback's onFailure is not used by this
                // requester.
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }

}
