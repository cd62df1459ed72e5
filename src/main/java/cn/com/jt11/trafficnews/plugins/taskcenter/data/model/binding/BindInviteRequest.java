/*
 * Sends the invite-code binding as a signed, token-authenticated POST and turns the reply into
 * BindInviteCallback events. postBindInvite wraps the caller's map in a BindingInvitationParams
 * envelope holding a signature, the stored user id and a body, then serialises it with Gson. It
 * URL-encodes the JSON, sets it as the request body and hands the request to the shared
 * HttpManager. A reply that passes SpUtils.isSuccess is parsed into SignInBean for onSuccess; any
 * other outcome reaches onError.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.binding;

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
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.binding.BindingInvitationParams;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.sign.SignInBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 绑定邀请码
 */
public class BindInviteRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postBindInvite(String url, Map map, final BindInviteCallback callback) {
        HttpManager m = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature is computed over the whole map. The body is the map round-tripped through
        // JSON into BodyBean, so only keys that match BodyBean fields reach the body.
        BindingInvitationParams params = new BindingInvitationParams(SignUtils.sign(map),
                new BindingInvitationParams.OauthBean(SpUtils.getValue(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), BindingInvitationParams.BodyBean.class));
        Request req = new StringRequest(url, RequestMethod.POST);
        Logger.d("绑定邀请码提交数据  :    +++   " + gson.toJson(params).toString());
        req.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The listener ignores the what argument and leaves its onStart empty, so the callback's
        // onStart is not invoked from here.
        m.requestWithToken(0, req, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("绑定邀请码  :    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), SignInBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and replies rejected by isSuccess both report the same fixed
                // message.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
