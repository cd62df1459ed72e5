/*
 * Fetches inviting-friends data with a signed POST and hands the result to an
 * InvitingFriendsCallback. submit builds a SignInParams envelope of signature, stored user id and
 * a body copied from the caller's map. It then serializes that envelope, URL-encodes it and queues
 * it on the shared HttpManager. A reply passing isSuccessResponse is parsed into
 * InvitingFriendsBean; a rejected reply and a failed request both produce the same message, and
 * onComplete follows from onFinish.
 */
package cn.com.jt11.trafficnews.taskcenter.invitingfriends;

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
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.invitingfriends.InvitingFriendsBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class InvitingFriendsRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map parmsMap, final InvitingFriendsCallback callback) {

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The envelope types come from the sign-in package, so the body carries only the fields
        // SignInParams.BodyBean declares. Other map keys are lost in the JSON round trip, while
        // buildSign still receives the full map.
        SignInParams params = new SignInParams(SignUtil.buildSign(parmsMap),
                new SignInParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(parmsMap), SignInParams.BodyBean.class));


        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The JSON body is sent URL-encoded
        request.setBody(URLEncoder.encode(gson.toJson(params).toString()));

        httpManager.add(0, request, new HttpCallback<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("邀请好友页面  :    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), InvitingFriendsBean.class));
                } else {
                    callback.showMessage("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // A transport failure reuses the text shown for a rejected reply, so the callback
                // receives identical messages for both cases.
                callback.showMessage("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }
        });
    }
}
