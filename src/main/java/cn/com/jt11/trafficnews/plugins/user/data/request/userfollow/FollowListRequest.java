/*
 * Loads the follow list through one signed POST and returns a parsed FollowListBean or a failure
 * message to a FollowListCallback. The caller's map is signed with SignUtils and converted by a
 * Gson round trip into FollowListParams.BodyBean. That body is wrapped with the stored "userId" in
 * FollowListParams. The envelope is serialized, URL-encoded and sent with
 * HttpManager.requestWithToken, and the anonymous listener routes the reply back.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 关注列表接口
 */

public class FollowListRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submit(String url, Map params, final FollowListCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        // An empty params map yields a body bean with no fields set; keys absent from BodyBean are
        // dropped by Gson but are still passed to getSign.
        FollowListParams loginParams = new FollowListParams(SignUtils.getSign(params)
                , new FollowListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), FollowListParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(loginParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The full raw response is logged before the success check.
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    // Parsing happens only after isSuccess accepts the raw string; a reply that
                    // passes but does not parse as a FollowListBean makes Gson throw.
                    FollowListBean bean = gson.fromJson(response.get().toString(), FollowListBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
