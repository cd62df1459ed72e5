package cn.com.jt11.trafficnews.plugins.user.data.follow;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.opinion.OpinionParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Posts a signed follow request and delivers the parsed FollowBean or an error string to a
 * FollowCallback. The map is wrapped in an OpinionParams envelope: its signature, an OauthBean
 * with the stored user id, and a body bound from the map by Gson. The JSON of that envelope is
 * URL-encoded and handed to HttpManager's token request. Only onSuccess, onError and onFinish are
 * forwarded, so a caller must handle its own start state.
 */
public class FollowRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchFollow(String url, Map map, FollowCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The user id is read through SpUtils under the key userId at send time, so it reflects
        // whatever is stored at the moment of the call.
        OpinionParams paramsBean = new OpinionParams(SignUtils.sign(map),
                new OpinionParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), OpinionParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The whole envelope, not just the body, is URL-encoded, so {"x":1} is sent as
        // %7B%22x%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(paramsBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Parsing happens only when isResponseSuccess accepts the body. Otherwise the
                // caller gets the fixed failure message, the same text onFailed sends.
                boolean success = SpUtils.isResponseSuccess(response.get().toString());
                if (success) {
                    FollowBean followBean = gson.fromJson(response.get().toString(), FollowBean.class);
                    callback.onSuccess(followBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Forwarded unconditionally when the HTTP layer finishes this request, whatever
                // the outcome reported before it.
                callback.onFinish();
            }
        });
    }
}
