/*
 * Adds or removes a follow with a signed POST and reports the result through a FollowCallback.
 * request builds a FollowParams envelope from a signature over the params map, the stored user id
 * and a body bean copied from that map. It then URL-encodes the envelope's JSON as the request
 * body and queues it on the shared HttpManager. A success reply is parsed into a FollowBean;
 * rejected replies and transport failures both yield the same fixed message, and onFinish then
 * calls onComplete.
 */
package cn.com.jt11.trafficnews.follow;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 添加关注/取消关注请求工具类
 *
 */
public class FollowRequest {

    /**
     * Lint requires callers of this method to run on API level 19 or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String url, Map params, FollowCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Nothing in this class branches between follow and unfollow; the url and map contents
        // decide it, and only map keys matching FollowParams.BodyBean fields survive the JSON
        // round trip into the body.
        final FollowParams newsParams = new FollowParams(SignUtil.buildSign(params), new FollowParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(params), FollowParams.BodyBean.class));
        StringRequest httpReq = new StringRequest(url, RequestMethod.POST);
        httpReq.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(newsParams).toString()));
        httpManager.add(0, httpReq, new OnResponseListener<String>() {

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, final Response<String> response) {

                // Every reply body that reaches onSucceed is logged here, before the success
                // check, whichever branch follows.
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), FollowBean.class));
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure produces the same message as a rejected reply.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
