/*
 * Posts a signed request for the videos under a tag and delivers the parsed VideoTagListBean to a
 * TagListCallback. requestTagList puts a signature of the caller's map, the user id read through
 * SpUtils and the map's fields into VideoTagListParams, logs the JSON, URL-encodes it as the POST
 * body and forwards listener events to the callback.
 */
package cn.com.jt11.trafficnews.plugins.video.data.request.taglist;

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
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Description: <标签视频列表><br>
 */
public class TagListRequest {
    public void requestTagList(String url, Map map, final TagListCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // BodyBean fields are filled from map keys of the same name via a JSON round trip; other
        // keys are dropped, though SignUtils.sign sees them all.
        VideoTagListParams body=new VideoTagListParams(SignUtils.sign(map),new VideoTagListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(map), VideoTagListParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        Logger.d("onSucceed:       标签视频列表提交     "+gson.toJson(body).toString());
        request.setRequestBody(URLEncoder.encode(gson.toJson(body).toString()));

        manager.requestWithToken(0, request, new HttpListener<String>(){
            @Override
            public void onSucceed(int what, Response<String> response) {

                // Logs the raw reply before it is checked, so rejected replies also show up in the
                // log.
                Logger.d("onSucceed:       标签视频列表     "+response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoTagListBean.class));
                }else{
                    // Rejected replies and transport failures share this message.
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

            // Left empty, so TagListCallback.onStart is never called by this request.
            @Override
            public void onStart(int what) {

            }
        }) ;




    }
}
