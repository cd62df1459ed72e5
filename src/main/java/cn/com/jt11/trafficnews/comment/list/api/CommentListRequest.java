/*
 * Posts a signed comment-list query and reports either the parsed CommentListBean or a fixed error
 * message to a CommentListCallback. The caller's map is used twice: SignUtil signs it, and it is
 * round-tripped through JSON into the body bean, next to an OauthBean holding the stored userId.
 * The whole envelope is serialized to JSON, URL-encoded and sent as the POST body through the
 * shared HttpManager.
 */
package cn.com.jt11.trafficnews.comment.list.api;

import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentListRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestCommentList(String url, Context context, Map map, final CommentListCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Turning the map into JSON and back into BodyBean keeps only keys that match BodyBean's
        // fields, so keys with no matching field reach SignUtil but are left out of the body.
        CommentListParams commentListParams = new CommentListParams(SignUtil.buildSign(map), new CommentListParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), CommentListParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(commentListParams).toString()));
        manager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
                // Completion is signalled from onFinish, whichever of success or failure occurred.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // A transport success is still reported as an error when
                // SharedPrefs.isSuccessResponse rejects the body, so callers see the same message
                // for both cases.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentListBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int i, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
