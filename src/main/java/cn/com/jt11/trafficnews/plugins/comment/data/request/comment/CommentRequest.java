/*
 * Sends one signed POST for a comment and reports the result through a CommentCallback. The body
 * wraps a signature computed from the request map, the stored user id, and the same map copied
 * into a BodyBean. It is serialized to JSON, URL-encoded and handed to HttpManager with a token. A
 * reply counts as success only if SpUtils.isSuccess accepts its text, and onFinish is forwarded
 * after either outcome.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.request.comment;

import android.content.Context;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.comment.CommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentRequest {

    /**
     * 请求评论
     *
     * @param url
     * @param context
     * @param requestParams
     * @param commentLength
     * @param callback
     */
    public void requestComment(String url, Context context, Map requestParams, String commentLength, final CommentCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body part is built by writing requestParams to JSON and reading it back as a
        // BodyBean, so only map keys that match BodyBean field names carry over.
        CommentParams commentParams = new CommentParams(SignUtils.getSign(requestParams),
                new CommentParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(requestParams), CommentParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(commentParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:       评论     " + response.get().toString());
                // A rejected reply and a transport failure give the same message, so the view
                // cannot tell them apart.
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentBean.class), commentLength);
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
                // Runs after either outcome, so the caller's onFinish follows success and failure
                // alike.
                callback.onFinish();
            }
        });
    }


}
