/*
 * Posts a signed request for a page of videos and hands the parsed VideosListBean to a
 * ListCallback. requestList combines a signature of the caller's map, the stored user id and the
 * map's own fields into VideoListParams, logs its JSON and URL-encodes it as the POST body, and
 * forwards listener events through HttpManager.requestWithToken.
 */
package cn.com.jt11.trafficnews.plugins.video.data.request.list;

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
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideoListParams;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Description: <视频请求><br>
 */
public class ListRequest {
    public void requestList(String url, Map map, final ListCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The map reaches the body only through Gson, so keys that match no BodyBean field are
        // dropped, while the signature is computed over all of them.
        VideoListParams body=new VideoListParams(SignUtils.sign(map),new VideoListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(map), VideoListParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        Logger.d("onSucceed:       视频列表提交     "+gson.toJson(body).toString());
        // The JSON is URL-encoded and set as the raw request body rather than sent as separate
        // form fields.
        request.setRequestBody(URLEncoder.encode(gson.toJson(body).toString()));

        manager.requestWithToken(0, request, new HttpListener<String>(){
            @Override
            public void onSucceed(int what, Response<String> response) {

                Logger.d("onSucceed:       视频列表     "+response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    // Reached only when SpUtils.isSuccess accepts the body; the same text is then
                    // parsed into VideosListBean.
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideosListBean.class));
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
                // The listener's finish event is passed on unchanged, with the what value dropped.
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        }) ;




    }
}
