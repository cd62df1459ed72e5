/*
 * Sends a signed, URL-encoded JSON envelope by POST to the given URL and hands the reply to a
 * FollowListCallback as a FollowListBean. The envelope is built from a signature over the caller's
 * map, the userId stored in SharedPrefs, and the same map converted to a BodyBean through Gson.
 * The request is queued on the HttpManager from getInstance. The anonymous listener turns the
 * result into exactly one of onSuccess or onError, and turns onFinish into onComplete. The class
 * keeps no fields, so each call stands alone.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userfollow.FollowListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class FollowListFetcher {

    @RequiresApi(api = 19)
    public void loadFollowList(String mUrl, Map map, FollowListCallback callback) {
        // Each call builds its own Gson, envelope and listener, and no state is kept on the
        // fetcher between calls.
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // buildSign sees the whole map, but the body only keeps entries that Gson can map onto
        // FollowListParams.BodyBean fields when it reads back the map's JSON. Unknown keys are
        // silently dropped.
        FollowListParams homePageParams = new FollowListParams(SignUtil.buildSign(map), new FollowListParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), FollowListParams.BodyBean.class));
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // The envelope is serialized once more and URL-encoded before setDefineRequestBodyForJson receives it.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(homePageParams).toString()));
        // The request code passed as what is 0 here, and none of the listener methods read it.
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is driven only by onFinish, never by onSucceed or onFailed.
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Logs every body that reaches onSucceed, whether it succeeds or not.
                Logger.d("onFailure:    +++   " + response.get().toString());
                // A response that fails isSuccessResponse is not parsed. The caller gets the same
                // fixed message as in onFailed.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    FollowListBean resultBean = gson.fromJson(response.get().toString(), FollowListBean.class);
                    callback.onSuccess(resultBean);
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
