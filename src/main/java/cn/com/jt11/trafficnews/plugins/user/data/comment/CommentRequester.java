/*
 * Sends a signed POST for the current user and reports the parsed UserCommentBean or an error
 * through CommentCallback. The caller's map is wrapped in a UserCommentParams envelope with a
 * signature and the stored userId, turned into JSON, URL-encoded and sent by
 * HttpManager.requestWithToken. The anonymous listener turns a reply accepted by SpUtils.isSuccess
 * into onSuccess, and turns any other reply or a failed request into onError with one fixed
 * message. It also forwards finish; the callback's onFailure is not called from here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.comment;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 我的评论网络请求
 */

public class CommentRequester {
    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final CommentCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // SignUtils.sign sees the whole map, but the body is a Gson round trip into BodyBean, so a
        // key with no matching BodyBean field is signed yet left out of the body.
        final UserCommentParams temp = new UserCommentParams(SignUtils.sign(params),new UserCommentParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),UserCommentParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        // The whole JSON text is percent-encoded with the platform default charset, so braces and
        // quotes are sent escaped.
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("我的评论  :    +++   " + response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    UserCommentBean returnModel = gson.fromJson(response.get().toString(), UserCommentBean.class);
                    callback.onSuccess(returnModel);
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
