/*
 * Sends the signed, user-tagged POST that fetches the published news list and reports the outcome
 * through PublishNewsCallback. SignUtils.sign signs the caller's params map, a Gson round trip
 * copies the same map into PublishListParams.BodyBean, and the stored "userId" fills the oauth
 * part. The anonymous HttpListener parses an accepted reply into PublishNewsListBean and turns any
 * other outcome into one fixed error text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userpublish;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishListParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishNewsRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestPublishNews(String url, Map params, final PublishNewsCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The Gson round trip drops keys that have no matching BodyBean field from the body, yet
        // those keys still go into the signature.
        PublishListParams requestParams = new PublishListParams(
                SignUtils.sign(params),
                new PublishListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), PublishListParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        Logger.d("我的发布提交的:    +++   " + gson.toJson(requestParams).toString());
        // The JSON is URL-encoded with the platform default charset, so {"a":1} is sent as
        // %7B%22a%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));
        httpUtils.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("我的发布:    +++   " + response.get().toString());
                // A rejected reply and a transport failure both give the same message, so callers
                // cannot tell them apart.
                if (SpUtils.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), PublishNewsListBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            // Empty, so the callback's onStart is never called from here.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
