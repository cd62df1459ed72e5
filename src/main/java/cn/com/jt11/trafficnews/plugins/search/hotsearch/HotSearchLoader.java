/*
 * Sends one signed POST for the hot-search list and reports the result through a
 * HotSearchCallback. The caller's map is signed, wrapped with the stored user id, and re-read as
 * the request body. The whole envelope is then serialized to JSON, URL-encoded and queued on the
 * shared HttpManager. The response string must pass SharedPrefs.isSuccessResponse before it is
 * parsed into a HotSearchBean. Otherwise, or when the transport fails, onFailure gets a fixed
 * message, and onComplete is invoked from the listener's onFinish.
 */
package cn.com.jt11.trafficnews.plugins.search.hotsearch;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.search.data.bean.follow.FollowParams;
import cn.com.jt11.trafficnews.plugins.search.data.bean.hotsearch.HotSearchBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * description：搜索热搜加载器
 */
public class HotSearchLoader {
    /**
     * 获取热搜列表
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadHotSearch(String url, Map map, final HotSearchCallback callback) {
        HttpManager homeHttpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The map goes through Gson twice (map to JSON to FollowParams.BodyBean), so keys with no
        // matching BodyBean field are dropped from the body, while the signature is computed from
        // the original map.
        FollowParams hotSearchParams = new FollowParams(SignUtil.buildSign(map), new FollowParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), FollowParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The body is the URL-encoded form of the JSON text, for example a leading '{' is sent as
        // %7B.
        request.setDefineRequestBodyForJson(URLEncoder.encode((gson.toJson(hotSearchParams)).toString()));
        // The request id 0 is echoed back as what in every listener method; the anonymous listener
        // keeps the callback and gson captured from this call.
        homeHttpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("热搜:     +++   " + response.get().toString());
                String s = response.get().toString();
                // A response that arrives but fails the success check is reported with the same
                // message as a transport failure, so the message alone does not tell the two
                // apart.
                if (SharedPrefs.isSuccessResponse(s)) {
                    callback.onSuccess(gson.fromJson(s, HotSearchBean.class));
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }
        });
    }
}
