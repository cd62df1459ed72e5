/*
 * Sends a signed POST for the current user's comments and reports the result through a
 * CommentCallback. The caller's map is signed and then copied onto the params body. It is wrapped
 * with the stored user id, serialized to JSON, URL-encoded and queued on the shared HttpManager.
 * The HTTP layer's callbacks turn the response into onSuccess, onError and onComplete.
 */
package cn.com.jt11.trafficnews.presenter.comment;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.comment.UserCommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @描述 ： 我的评论请求
 */
public class CommentRequest {

    /**
     * Marked for API 19 and above, so callers on lower levels need their own version check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void queryUserComments(String url, Map map, final CommentCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The signature is computed from the raw caller map, before it is converted into a
        // BodyBean.
        String dataSign= SignUtil.buildSign(map);

        UserCommentParams.OauthBean oauthBean=new UserCommentParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The JSON round trip copies map entries onto BodyBean fields by name, and Gson ignores
        // keys with no matching field.
        UserCommentParams.BodyBean bodyBean=gson.fromJson(gson.toJson(map),UserCommentParams.BodyBean.class);

        UserCommentParams urserCommentParams=new UserCommentParams(dataSign,oauthBean,bodyBean);

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(urserCommentParams).toString()));
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("我的评论  :    +++   "+response.get().toString());
                // Only a body that SharedPrefs.isSuccessResponse accepts is parsed into
                // UserCommentBean. Any other body, like a transport failure, gives the same fixed
                // error text.
                if(SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserCommentBean.class));
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }

            // onComplete follows the HTTP layer's finish event, not the success or error branches,
            // so shared cleanup belongs here.
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }
        });
    }
}
