/*
 * Posts a signed request for a publish video list and reports the outcome to a
 * PublishVideoListener. The params map is signed, converted into a PublishListParams.BodyBean and
 * wrapped with the stored userId. The whole envelope is then sent as a URL-encoded JSON POST body
 * through the shared HttpManager. A response that the SharedPrefs check accepts becomes a
 * PublishVideoListBean, and any other outcome yields the same fixed failure message.
 */
package cn.com.jt11.trafficnews.presenter.publish;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishListParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishVideoListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishVideoRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestPublishVideos(String url, Map params, PublishVideoListener listener) {
        HttpManager instance = HttpManager.getInstance();
        String sign = SignUtil.buildSign(params);
        Gson gson = new Gson();
        PublishListParams requestParams =
                new PublishListParams(sign,
                        new PublishListParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                        gson.fromJson(gson.toJson(params), PublishListParams.BodyBean.class));

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));

        // The request is queued with 0 as its what value, and none of the callbacks below use that
        // argument.
        instance.add(0, request, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                listener.onComplete();
            }

            @Override
            public void onStart(int what) {

            }



            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("我的发布视频:    +++   "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    listener.onSuccess(gson.fromJson(response.get().toString(), PublishVideoListBean.class));
                } else {
                    // A response rejected by isSuccessResponse and a transport failure both
                    // produce the same message, so the listener cannot distinguish them.
                    listener.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                listener.onFailure("请求失败了");
            }
        });
    }

}
