/*
 * Posts a signed request for the video channel list and delivers the parsed reply to a
 * ChannelCallback. The caller's map is wrapped in ChannelParams with a signature of that map and
 * the stored user id, sent as URL-encoded JSON through the shared HttpManager, and each listener
 * event is routed to the callback.
 */
package cn.com.jt11.trafficnews.plugins.video.data.request.channel;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelParams;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videochannel.VideoChannelBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Description: <http请求><br>
 */
public class ChannelRequest {

    /**
     * Lint requires callers of this method to run on API level 19 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestChannels(String url, Map map, final ChannelCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Round-tripping the map through JSON fills BodyBean by key, so entries that match no
        // BodyBean field are dropped; the signature still covers the whole original map.
        ChannelParams body=new ChannelParams(SignUtils.sign(map),new ChannelParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(map), ChannelParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(body).toString()));

        manager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                Logger.d("获取视频频道列表:    +++   " + response.get().toString());
                // A body that fails SpUtils.isSuccess gets the same message as a transport
                // failure, so the callback cannot tell the two apart.
                if(SpUtils.isSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoChannelBean.class));
                }else{
                    callback.onFailure("请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            // Empty, so this method never calls ChannelCallback.onStart.
            @Override
            public void onStart(int what) {

            }
        }) ;




    }
}
