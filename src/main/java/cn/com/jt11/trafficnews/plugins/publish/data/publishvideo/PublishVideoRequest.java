/*
 * Submits a published video's details through HttpManager with a token, as a signed JSON POST that
 * is URL-encoded, and reports through a PublishVideoCallback. The caller's map is signed whole and
 * also converted into the body. The stored user id fills the oauth part. Only replies that
 * SpUtils.isSuccess accepts are parsed, into UpLoadVideoBean.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.publishvideo;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.publishvideo.PublishVideoParams;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 视频发布请求类
 */
public class PublishVideoRequest {


    /**
     * 视频发布提交
     */
    public void publishVideo(String url, Map objects, final PublishVideoCallback callback) {
        //1.得到HttpManager.
        HttpManager httpManager = HttpManager.getInstance();
        // This instance builds the body, and the anonymous listener captures it to parse the
        // reply.
        Gson gson = new Gson();
        // BodyBean comes from a Gson round trip of the map, so only keys that match its fields
        // survive, while the signature is taken over the unconverted map.
        PublishVideoParams publishVideoParams = new PublishVideoParams(SignUtils.sign(objects),
                new PublishVideoParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(objects), PublishVideoParams.BodyBean.class));
        //2，初始化Request,传入URl等参数
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // URLEncoder below form-encodes the JSON: a space becomes + and a quote becomes %22.
        Logger.d("getNetData:   视频发布提交       " + gson.toJson(publishVideoParams).toString());
        //3.请求方式  添加请求参数.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(publishVideoParams).toString()));

        //4.0 添加到请求队列
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            // This is empty, so PublishVideoCallback.onStart is not triggered by this request.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("视频发布:         " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), UpLoadVideoBean.class));
                } else {
                    // This is the same text as onFailed, so a rejected reply looks the same as a
                    // network failure.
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
        });
    }

}
