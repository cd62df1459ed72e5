/*
 * Builds and sends the signed POST for a comment's detail, then turns the reply into a
 * CommentDetailCallback event. The payload holds a signature over the parameter map, the user id
 * read from shared preferences under "userId", and a BodyBean made from the same map. The JSON
 * text is URL-encoded and sent with a token through HttpManager. Success requires
 * SpUtils.isSuccess to accept the reply; rejected replies and failed requests report the same
 * failure text.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.request.commentdetail;

import android.os.Build;
import android.support.annotation.RequiresApi;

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
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentDetailRequest {

    /**
     * 评论详情
     *
     * @param url
     * @param requestParams
     * @param callback
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestCommentDetail(String url, Map requestParams, final CommentDetailCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        CommentDetailParams detailParams = new CommentDetailParams(SignUtils.getSign(requestParams),
                new CommentDetailParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(requestParams), CommentDetailParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(detailParams).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("评论详情:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    // Parsing uses the same Gson instance that serialized the request body.
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentDetailBean.class));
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
                callback.onFinish();
            }
        });
    }
}
