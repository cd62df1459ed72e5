/*
 * Fetches the invite-friends page data with a signed, token-authenticated POST and reports the
 * result through InvitingFriendsCallback. postInvitingFriends builds a SignInParams envelope from
 * a signature of the map, the user id stored under "userId" and a body, then serialises it with
 * Gson and URL-encodes it as the request body. HttpManager sends the request. A reply accepted by
 * SpUtils.isSuccess is parsed into InvitingFriendsBean; anything else becomes an error message.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.invitingfriends;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 邀请好友页面
 */
public class InvitingFriendsRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postInvitingFriends(String url, Map map, final InvitingFriendsCallback callback) {
        HttpManager m = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body is the map converted through JSON into SignInParams.BodyBean, so map keys with
        // no matching field are dropped from the body, while the signature still covers them.
        SignInParams params = new SignInParams(SignUtils.sign(map),
                new SignInParams.OauthBean(SpUtils.getValue(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), SignInParams.BodyBean.class));
        Request req = new StringRequest(url, RequestMethod.POST);
        req.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The listener ignores the what argument, and its empty onStart means the callback's
        // onStart is not called from here.
        m.requestWithToken(0, req, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("邀请好友页面  :    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), InvitingFriendsBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A network failure gives the same fixed text as a rejected reply.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
