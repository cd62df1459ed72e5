/*
 * Sends a signed follow request and reports a parsed FollowBean plus the caller's position, or a
 * failure message, through a FollowCallback. The params map is signed and converted into
 * FollowParams.BodyBean by a Gson round trip. It is wrapped with the stored "userId" in
 * FollowParams, then serialized, URL-encoded and posted through HttpManager.requestWithToken.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.userfollow;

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

/**
 * 关注接口
 */

public class FollowRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final int position , final FollowCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        FollowParams loginParams = new FollowParams(SignUtils.getSign(params)
                , new FollowParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), FollowParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(loginParams).toString()));
        // Request id 0 comes back as what, and none of the listener methods reads it.
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    FollowBean bean = gson.fromJson(response.get().toString(), FollowBean.class);
                    // Only the success path carries the position; onFailure receives just the
                    // message.
                    callback.onSuccess(bean,position);
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure and a reply rejected by isSuccess produce the same text.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
