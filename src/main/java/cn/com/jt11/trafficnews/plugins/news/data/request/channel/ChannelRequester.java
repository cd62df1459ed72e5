/*
 * Fetches the channel list with one signed POST and reports it through a ChannelCallback. The
 * request body is a ChannelParams object holding the signature, the stored userId and a body
 * converted from the caller's map, JSON-encoded and URL-encoded. The response text is parsed into
 * ChannelBean only when SpUtils.isSuccess accepts it; otherwise, or on a transport failure, a
 * fixed error message is sent. callback.onStart is never called here, while onComplete follows
 * from the listener's onFinish.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.channel;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 频道请求
 */

public class ChannelRequester {
    /**
     * Callers must run on API level 19 or higher to satisfy this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public  void requestChannels(String requestUrl, Map postParams,
                                 final ChannelCallback callback){
        HttpManager httpManager=HttpManager.getInstance();
        final Gson gson=new Gson();
        // Converting postParams to JSON and back keeps only the keys that match BodyBean fields.
        ChannelParams params = new ChannelParams(
                SignUtils.getSign(postParams),
                new ChannelParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),
                        "userId")),
                gson.fromJson(gson.toJson(postParams), ChannelParams.BodyBean.class));
        // Unlike the article request, the signature travels only inside the body, not in the URL.
        Request request =
                new StringRequest(requestUrl,RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // onComplete is sent from onFinish, so it reaches the caller in addition to any
            // onChannelsLoaded or onError call.
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("获取频道列表:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onChannelsLoaded(gson.fromJson(response.get().toString(), ChannelBean.class));
                }else {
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
