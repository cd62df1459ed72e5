/*
 * Posts a signed video publication to a given URL and reports back through a VideoPublishCallback.
 * The body is built the same way as the quotation publish body. The caller's map is signed,
 * wrapped with the stored userId in PublishVideoParams, serialised to JSON and URL-encoded. An
 * accepted reply is parsed into UpLoadVideoBean, the same bean the video upload returns. Every
 * other outcome gives the callback a fixed error text.
 */
package cn.com.jt11.trafficnews.publish.model.videopublish;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.publishvideo.PublishVideoParams;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 视频发布
 */

public class VideoPublishRequest {
    public void publishVideo(String url, Map map,final VideoPublishCallback callback) {

        //网络请求
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        //生成签名  map 转json转字符串
        String sign = SignUtil.buildSign(map);
        // The JSON round trip keeps only the entries whose keys match BodyBean's fields.
        PublishVideoParams params = new PublishVideoParams(sign,
                new PublishVideoParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), PublishVideoParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The unencoded JSON is logged, so this log line shows the request body in readable form.
        HttpLogger.d("getNetData:   视频发布提交       " + gson.toJson(params).toString());
        // The params are serialised a second time for the body; the encoding turns each space into
        // + and other reserved characters into %XX escapes.
        request.setBody(URLEncoder.encode(gson.toJson(params).toString()));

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
                HttpLogger.d("视频发布:         "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {//请求成功
                    callback.onSuccess(gson.fromJson(response.get().toString(),UpLoadVideoBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });

    }
}
