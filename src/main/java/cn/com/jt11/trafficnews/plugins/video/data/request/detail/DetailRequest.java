/*
 * Posts a signed request for one video's detail and delivers the parsed VideoDetailBean to a
 * DetailCallback. requestDetail packs the caller's map, a signature of it and the stored user id
 * into VideoDetailParams, logs that JSON and URL-encodes it as the POST body, and maps each
 * HttpManager listener event onto the callback.
 */
package cn.com.jt11.trafficnews.plugins.video.data.request.detail;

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
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Description: <视频请求><br>
 */
public class DetailRequest {
    public void requestDetail(String url, Map map, final DetailCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        // Final so the anonymous listener below can reuse this instance to parse the reply.
        final Gson gson = new Gson();
        // Gson fills BodyBean from the map by key; a key with no matching field is dropped, and a
        // field with no matching key keeps its default value.
        VideoDetailParams body=new VideoDetailParams(SignUtils.sign(map),new VideoDetailParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(map), VideoDetailParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // Logs the JSON before URL encoding, so the log shows readable text rather than the
        // encoded body.
        Logger.d("onSucceed:       视频详情页提交     "+gson.toJson(body).toString());
        request.setRequestBody(URLEncoder.encode(gson.toJson(body).toString()));

        manager.requestWithToken(0, request, new HttpListener<String>(){
            @Override
            public void onSucceed(int what, Response<String> response) {

                Logger.d("onSucceed:       视频详情页     "+response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoDetailBean.class));
                }else{
                    callback.onFailure("请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and rejected replies both reach onFailure with this one
                // message.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        }) ;




    }
}
