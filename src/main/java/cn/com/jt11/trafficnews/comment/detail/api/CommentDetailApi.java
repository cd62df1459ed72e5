/*
 * Sends a comment-detail query as a signed POST and reports the result through a
 * CommentDetailCallback. The caller's map is signed. It is then wrapped with the stored user id
 * and a typed copy of itself into one envelope, which is serialized to JSON and URL-encoded as the
 * body. A success body is parsed into a CommentDetailBean. A non-success body and a transport
 * failure both become the same error message, and the finish event becomes onComplete.
 */
package cn.com.jt11.trafficnews.comment.detail.api;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.commentdetail.CommentDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentDetailApi {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadCommentDetail(String url, Map map, CommentDetailCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson mGson = new Gson();
        // The signature is computed from the raw caller map, before the map is converted into
        // BodyBean below.
        String sign = SignUtil.buildSign(map);
        // Round-tripping the map through JSON lets Gson fill BodyBean by key name, so keys with no
        // matching field are left out of the body.
        CommentDetailParams mBaseBean = new CommentDetailParams(sign, new CommentDetailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"))
                , mGson.fromJson(mGson.toJson(map), CommentDetailParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("评论详情提交数据:    +++   " + mGson.toJson(mBaseBean).toString());
        // The single-argument URLEncoder.encode uses the platform default charset.
        request.setRequestBody(URLEncoder.encode(mGson.toJson(mBaseBean).toString()));
        // The request is queued with what = 0, and none of the callbacks below read that id.
        manager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("评论详情:    +++   " + response.get().toString());
                // Only bodies that SharedPrefs accepts as a success are parsed; any other body is
                // reported as an error instead of being passed on.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {

                    CommentDetailBean commentDetailBean = mGson.fromJson(response.get().toString(), CommentDetailBean.class);
                    callback.onSuccess(commentDetailBean);


                } else {

                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
