/*
 * Submits a comment by posting a signed envelope, built from the caller's map and the stored
 * userId, serialized to JSON and URL-encoded, then reports to a CommentCallback. The type argument
 * is not sent. It is handed back unchanged with the parsed CommentBean, so the callback knows
 * which call succeeded.
 */
package cn.com.jt11.trafficnews.comment.submit.api;

import android.content.Context;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentRequest {
    public void requestComment(String url, Context context, Map map, String type, final CommentCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The map feeds both the signature and, after a JSON round trip, the BodyBean; keys with
        // no matching BodyBean field are passed to SignUtil but left out of the body.
        CommentParams commentParams = new CommentParams(SignUtil.buildSign(map), new CommentParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), CommentParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(commentParams).toString()));
        // The request is queued on the shared HttpManager with what code 0; the callbacks below
        // receive that code but do not use it.
        manager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onSucceed(int i, HttpResponse<String> response) {
                Logger.d("onSucceed:       评论     " + response.get().toString());
                // A rejected response body and a transport failure produce the same message, so
                // callers cannot tell them apart.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentBean.class), type);
                } else {
                    callback.onError("请求失败了");
                }
            }
        });
    }
}
