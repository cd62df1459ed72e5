/*
 * Sends a signed POST follow request and reports the outcome to a FollowCallback. requestFollow
 * signs the parameter map and pairs the signature with the stored user id and a body object built
 * from the parameters. It then posts that JSON, URL-encoded, through the shared HttpManager. A
 * FollowBean is parsed only when SharedPrefs judges the response successful, and the caller's
 * position is passed back with it.
 */
package cn.com.jt11.trafficnews.plugins.search.mvp.model.follow;

import android.os.Build;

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
import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FollowLoader {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestFollow(String url, Map parmaters, final int position, final FollowCallback callback) {

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        String sign = SignUtil.buildSign(parmaters);

        // The map becomes a BodyBean by serialising it to JSON and parsing it back, so only keys
        // that match BodyBean fields survive. The user id comes from preferences, not from the
        // map.
        FollowParams params = new FollowParams(sign,
                new FollowParams.OauthBean(
                        SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(parmaters), FollowParams.BodyBean.class));
        StringRequest newRequest = new StringRequest(url, RequestMethod.POST);
        newRequest.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));

        // Queued with what 0; onFinish is relayed to the callback's onComplete.
        httpManager.add(0, newRequest, new OnResponseListener<String>() {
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

                // A response that fails the success check and a transport failure both give the
                // same error text, so callers cannot tell them apart.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    FollowBean result = gson.fromJson(response.get().toString(), FollowBean.class);
                    callback.onSuccess(result, position);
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
