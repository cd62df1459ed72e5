/*
 * Posts a comment with one signed POST and reports the reply through a CommentCallback. The
 * caller's map is signed, converted to the BodyBean of a CommentParams together with the stored
 * userId, then JSON-encoded and URL-encoded as the request body. The commentId argument is not
 * sent to the server; it is only passed back with the parsed CommentBean, so the caller can match
 * the reply to the comment it belongs to. Rejected replies and transport failures both produce the
 * same fixed error text.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.comment;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 评论请求
 */

public class CommentRequester {
    /**
     * 评论请求
     */
    public void postComment(String requestUrl, Map postParams, final String commentId,
                            final CommentCallback callback){
        HttpManager httpManager=HttpManager.getInstance();
        final Gson gson=new Gson();
        // The signature covers the original map, while the body holds only the keys that map onto
        // BodyBean fields.
        CommentParams params = new CommentParams(
                SignUtils.getSign(postParams),
                new CommentParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),
                        "userId")),
                gson.fromJson(gson.toJson(postParams), CommentParams.BodyBean.class));
        Request request =
                new StringRequest(requestUrl,RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // onComplete is sent from onFinish, so callers get it in addition to the loaded or
            // error result.
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:       评论     " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    // commentId is captured as a final parameter so this asynchronous listener can
                    // return it unchanged as the second argument.
                    callback.onCommentLoaded(gson.fromJson(response.get().toString(), CommentBean.class),
                            commentId);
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
