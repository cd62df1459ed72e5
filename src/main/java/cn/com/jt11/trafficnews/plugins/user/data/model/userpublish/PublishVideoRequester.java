/*
 * Fetches the user's published video list with a signed POST and reports back through
 * PublishVideoCallback. The caller's params map feeds both SignUtils.sign and, through Gson
 * serialization and parsing, PublishListParams.BodyBean, while the oauth part takes the "userId"
 * read by SpUtils.getString. The request is sent with what=0 through HttpManager.requestWithToken,
 * and the listener parses an accepted reply into PublishVideoListBean.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userpublish;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishListParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishVideoRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestPublishVideos(String url, Map params, final PublishVideoCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        // Captured by the anonymous listener below, which reuses it to parse the reply.
        final Gson gson = new Gson();
        PublishListParams requestParams = new PublishListParams(
                SignUtils.sign(params),
                new PublishListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), PublishListParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The whole envelope travels as one URL-encoded JSON string; for example, a space becomes
        // + and a quote becomes %22.
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));
        httpUtils.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("我的发布视频:    +++   " + response.get().toString());
                // Only replies that SpUtils.isSuccessResponse accepts are parsed; a rejected reply
                // gets the same text as onFailed.
                if (SpUtils.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), PublishVideoListBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            // Empty, so PublishVideoCallback.onStart is never invoked by this class.
            @Override
            public void onStart(int what) {

            }

            // Forwards the HTTP layer's finish event, the callback's only lifecycle signal besides
            // success or error.
            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
