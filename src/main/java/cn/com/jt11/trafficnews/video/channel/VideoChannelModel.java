/*
 * Sends a signed POST for the video channel list and reports the result to a VideoChannelCallback.
 * The body combines a sign computed from the parameter map, the stored userId, and the same map
 * converted to ChannelParams.BodyBean through a JSON round trip; the whole JSON is then
 * URL-encoded. HttpManager's callbacks map onto the callback: start goes to onStart, a reply that
 * passes the success check goes to onSuccess as a parsed VideoChannelBean, other replies and
 * failures go to onError, and finish goes to onComplete.
 */
package cn.com.jt11.trafficnews.video.channel;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelParams;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class VideoChannelModel {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestVideoChannels(String url, Map paramMap, final VideoChannelCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        final String sign = SignUtil.buildSign(paramMap);
        // Gson serializes the map and reads it back as BodyBean, so only keys that match BodyBean
        // fields reach the request body.
        ChannelParams channelParams = new ChannelParams(sign, new ChannelParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(paramMap), ChannelParams.BodyBean.class));
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The single-argument URLEncoder.encode uses the platform default charset.
        httpRequest.setBody(URLEncoder.encode(gson.toJson(channelParams).toString()));
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
                callback.onStart();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("获取视频频道列表:    +++   " + response.get().toString());
                // Only replies that SharedPrefs.isSuccessResponse accepts are parsed; any other
                // reply reaches the caller as the same fixed error text as a network failure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {

                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoChannelBean.class));

                } else {
                    callback.onError("请求失败了");

                }

            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");

            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }
        });
    }
}
