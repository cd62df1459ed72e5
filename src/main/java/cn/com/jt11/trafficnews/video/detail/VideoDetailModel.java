/*
 * Sends a signed POST for one video's details and reports the result to a VideoDetailCallback. The
 * body is built the same way as the channel request: a sign from the parameter map, the stored
 * userId, and the map converted to VideoDetailParams.BodyBean through JSON, all URL-encoded
 * together. A reply that passes SharedPrefs.isValidJson is parsed as VideoDetailBean and passed to
 * onSuccess. Other replies and network failures produce a fixed error text, and finish produces
 * onComplete.
 */
package cn.com.jt11.trafficnews.video.detail;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videodetail.VideoDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class VideoDetailModel {
    public void requestVideoDetail(String url, Map paramMap, final VideoDetailCallback callback) {
        HttpManager       httpManager = HttpManager.getInstance();
        final Gson        gson        = new Gson();
        VideoDetailParams params      = new VideoDetailParams(SignUtil.buildSign(paramMap), new VideoDetailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(paramMap), VideoDetailParams.BodyBean.class));
        HttpRequest       request     = new HttpRequest(url, RequestMethod.POST);
        // The request JSON is logged before URL encoding, so the log shows it in readable form.
        HttpLogger.d("onSucceed:       视频详情页提交     " +gson.toJson(params).toString());
        request.setBody(URLEncoder.encode(gson.toJson(params).toString()));
        httpManager.add(0, request, new HttpCallback<String>() {
            // The request start is not forwarded, so this model never calls callback.onStart.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("onSucceed:       视频详情页     " +response.get().toString());
                // The check here is SharedPrefs.isValidJson rather than the isSuccessResponse
                // check the channel model uses; a reply that fails it is reported with the fixed
                // error text.
                if (SharedPrefs.isValidJson(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoDetailBean.class));
                }else {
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
