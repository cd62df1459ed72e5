/*
 * Sends a signed, URL-encoded JSON POST built from a caller's map and passes the parsed
 * VideoTagListBean, or a fixed failure text, to a VideoTagListCallback. It follows the same
 * envelope as the video list request: an unsalted signature, the stored userId and the map re-read
 * as a body bean. No cache mode is set, so a failed request reaches onFailed rather than falling
 * back to stored data.
 */
package cn.com.jt11.trafficnews.data.remote.videotaglist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videotaglist.VideoTagListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class VideoTagListRequest {
    public void requestVideoTagList(String url, Map bodyBean,
                                    final VideoTagListCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature uses the whole map, while the body keeps only keys that Gson can map onto
        // VideoTagListParams.BodyBean fields.
        VideoTagListParams tagListParams =
                new VideoTagListParams(
                        SignUtil.buildSign(bodyBean),
                        new VideoTagListParams.OauthBean(
                                SharedPrefs
                                        .getUserString(BaseApplication.getInstance(), "userId")),
                        gson.fromJson(gson.toJson(bodyBean), VideoTagListParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        Logger.d("onSucceed:       标签视频列表提交     " +
                gson.toJson(tagListParams).toString());
        // The JSON text is URL-encoded with the default charset before it becomes the body, so
        // characters such as braces and quotes are sent percent-escaped.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(tagListParams).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int i) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int i, Response<String> httpResponse) {
                Logger.d("onSucceed:       标签视频列表     " +
                        httpResponse.get().toString());
                // A reply that is delivered but fails the success check is reported with the same
                // fixed text as a transport failure. Only replies that pass the check are parsed.
                if (SharedPrefs.isSuccessResponse(httpResponse.get().toString())) {
                    VideoTagListBean bean = gson.fromJson(httpResponse.get().toString(),
                            VideoTagListBean.class);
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
