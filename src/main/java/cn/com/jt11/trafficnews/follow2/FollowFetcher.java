/*
 * Posts a signed JSON envelope to the given URL and passes the reply to a FollowCallback as a
 * FollowBean. loadFollow builds the envelope from the caller's map. The envelope holds a signature
 * over the map, the stored userId, and the map read back as a body bean. It then URL-encodes the
 * envelope as the request body and queues it on the HttpManager from getInstance. The anonymous
 * listener routes the reply. A body accepted by SharedPrefs.isSuccessResponse is parsed and handed
 * back with the unchanged position. Any other body, or a failed request, gives onError with one
 * fixed message. onFinish is mapped to onComplete.
 */
package cn.com.jt11.trafficnews.follow2;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FollowFetcher {

    @RequiresApi(api = 19)
    public void loadFollow(String mUrl, Map map, int position, FollowCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The map feeds both the signature and the body. Gson writes the map to JSON and reads it
        // back as BodyBean, so a key that matches no BodyBean field is still covered by buildSign
        // but is dropped from the body.
        FollowParams homePageParams = new FollowParams(SignUtil.buildSign(map), new FollowParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), FollowParams.BodyBean.class));
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // The URL-encoded JSON envelope is what setDefineRequestBodyForJson receives.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(homePageParams).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    FollowBean resultBean = gson.fromJson(response.get().toString(), FollowBean.class);
                    // position is never sent to the server. The listener captures it and returns
                    // it unchanged next to the bean.
                    callback.onSuccess(resultBean, position);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
