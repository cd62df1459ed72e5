/*
 * Posts a signed channel-list query and reports either the parsed ChannelBean or a failure text to
 * a ChannelCallback. The caller's params are signed and copied into the body bean, wrapped with
 * the stored user id, serialized to JSON, URL-encoded and queued on the shared HttpManager.
 * Results arrive in the anonymous HttpCallback. Its onFinish forwards onComplete, and onSucceed
 * and onFailed turn the response into onChannelLoaded or showMessage.
 */
package cn.com.jt11.trafficnews.channel.request;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ChannelRequest {

    @RequiresApi(api = 19)
    public void requestChannels(String mUrl,Map params,final ChannelCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature is built from the raw map. The same map becomes BodyBean through a Gson
        // toJson/fromJson round trip, so only keys that match BodyBean fields carry over into the
        // body.
        ChannelParams allParams = new ChannelParams(SignUtil.buildSign(params),
                new ChannelParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), ChannelParams.BodyBean.class));

        HttpRequest request =  new HttpRequest(mUrl, RequestMethod.POST);
        HttpLogger.d("获取频道列表提交:    +++   " + gson.toJson(allParams).toString());
        // The whole JSON text is URL-encoded into the request body. The one-argument
        // URLEncoder.encode uses the platform default charset.
        request.setRequestBody(URLEncoder.encode(gson.toJson(allParams).toString()));
        // The request is queued with what = 0, and none of the callbacks below reads that value.
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("获取频道列表:    +++   " + response.get().toString());

                // The body carries its own success flag
                if(SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The body is parsed into ChannelBean only when the success flag passes.
                    // Otherwise the caller receives the fixed failure text instead.
                    callback.onChannelLoaded(gson.fromJson(response.get().toString(), ChannelBean.class));
                }else{
                    callback.showMessage("请求失败了");
                }

            }

            // A transport failure produces the same fixed text as a body that fails the flag
            // check, so the callback cannot tell the two cases apart.
            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.showMessage("请求失败了");
            }
        });
    }
}
