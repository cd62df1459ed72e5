/*
 * Posts a signed JSON envelope built from a caller's map to the given URL and hands the parsed
 * VideosListBean, or a fixed failure text, to a VideoListCallback. The envelope holds an unsalted
 * signature of the raw map, the stored userId and the map re-read as a body bean. It is
 * URL-encoded rather than encrypted, and the reply is read as plain JSON. This request also sets a
 * cache mode, which the other two request classes do not.
 */
package cn.com.jt11.trafficnews.data.remote.videolist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideoListParams;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videolist.VideosListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Description: 获取视频列表
 */

public class VideoListRequest {
    public void requestVideoList(String url, Map bodyBean, final VideoListCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // buildSign is used here without salt. The body is the map serialized and parsed back into
        // BodyBean, so keys that BodyBean lacks are dropped from the body while still going into
        // the signing call.
        VideoListParams videoListParams =
                new VideoListParams(
                        SignUtil.buildSign(bodyBean),
                        new VideoListParams.OauthBean(
                                SharedPrefs
                                        .getUserString(BaseApplication.getInstance(), "userId")),
                        gson.fromJson(gson.toJson(bodyBean), VideoListParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // NoHttp's REQUEST_NETWORK_FAILED_READ_CACHE mode falls back to a cached reply when the
        // network request fails, so onSucceed may get cached data instead of a fresh reply.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        Logger.d("onSucceed:       视频列表提交     " +
                gson.toJson(videoListParams).toString());
        // URLEncoder.encode(String) uses the platform default charset, so the body is not raw JSON
        // text: for example {"a":1} goes out as %7B%22a%22%3A1%7D, and spaces become +.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(videoListParams).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int i) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int i, Response<String> httpResponse) {
                Logger.d("onSucceed:       视频列表     " +
                        httpResponse.get().toString());
                // The success check and the parse both read the raw reply string. A reply that
                // fails the check gets the same fixed text as a transport failure.
                if (SharedPrefs.isSuccessResponse(httpResponse.get().toString())) {
                    VideosListBean bean = gson.fromJson(httpResponse.get().toString(),
                            VideosListBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int i) {
            }
        });
    }
}
