/*
 * Sends a follow request and delivers the parsed FollowBean to FollowCallback. The caller's map is
 * packed into FollowParams with SignUtils' result and the stored userId, and the JSON is
 * URL-encoded as a POST body. HttpManager.requestWithToken runs it with an anonymous listener that
 * maps success, rejection and failure onto the callback.
 */
package cn.com.jt11.trafficnews.plugins.news.data.follow;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FollowRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postFollow(String url, Map map, final FollowCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Gson round-trips the map into FollowParams.BodyBean, dropping keys with no matching
        // field, while SignUtils.sign receives the untouched map.
        FollowParams followParams = new FollowParams(SignUtils.sign(map), new FollowParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), FollowParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(followParams).toString()));

        /*
         * 执行请求
         */
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                // Forwarded separately from the success and failure branches. callback.onStart, by
                // contrast, is never called, because the listener's onStart is empty.
                callback.onFinish();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Only a body that SpUtils.isValid accepts is parsed; otherwise the caller gets
                // the same message as for a network failure.
                if (SpUtils.isValid(response.get().toString())) {

                    FollowBean followBean = gson.fromJson(response.get().toString(), FollowBean.class);
                    callback.onFollowSucceed(followBean);
                } else {
                    callback.onFail("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFail("请求失败了");
            }
        });


    }
}
