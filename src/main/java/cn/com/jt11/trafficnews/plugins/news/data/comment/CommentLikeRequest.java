/*
 * Posts a like for a comment and turns the server reply into a CommentBean for
 * CommentLikeCallback. The request body is built from the caller's map. The listener hands the
 * parsed bean back with the group and child positions it was given, so the caller can locate the
 * liked row.
 */
package cn.com.jt11.trafficnews.plugins.news.data.comment;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.good.GoodParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentLikeRequest {

    public void postCommentLike(String url, Map map, final int groupPosition, final int childPosition, final CommentLikeCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The map is serialised and read back as GoodParams.BodyBean, so only keys that match that
        // bean's fields reach the body. SignUtils.sign still sees the full map, and userId is read
        // from stored preferences through the application instance.
        GoodParams goodParams = new GoodParams(SignUtils.sign(map), new GoodParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), GoodParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(goodParams).toString()));

        /*
         * 执行请求
         */
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            // Left empty, so callback.onStart is not called by this request.
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:       点赞     " + response.get().toString());
                // A reply that SpUtils.isValid rejects and a transport failure both reach the
                // caller as the same message.
                if (SpUtils.isValid(response.get().toString())) {

                    CommentBean shareBean = gson.fromJson(response.get().toString(), CommentBean.class);
                    callback.onLikeSucceed(shareBean, groupPosition, childPosition);
                } else {
                    callback.onFail("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFail("请求失败了");
            }
        });

    }
}
