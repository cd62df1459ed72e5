/*
 * Sends a signed POST to delete a published item and reports the outcome through a FollowCallback,
 * parsing a success body as FollowBean. The caller's map is signed, then copied onto
 * DeletePublishParams' body and wrapped with the stored user id. The result is URL-encoded and
 * queued on the shared HttpManager. Failures carry a code and a message: the server's own
 * resultCode and resultDesc when the body is valid JSON, otherwise code "1" with a fixed message.
 */
package cn.com.jt11.trafficnews.presenter.follow;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.deletpublish.DeletePublishParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @描述 ： 删除已发表请求
 */
public class DeletePublishRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void deletePublish(String url, Map map, final FollowCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        String dataSign= SignUtil.buildSign(map);

        // The oauth part carries only the user id stored under "userId" in SharedPrefs.
        DeletePublishParams.OauthBean oauthBean=new DeletePublishParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The Gson round trip keeps only map keys that match DeletePublishParams.BodyBean fields.
        DeletePublishParams.BodyBean bodyBean=gson.fromJson(gson.toJson(map),DeletePublishParams.BodyBean.class);

        DeletePublishParams deletePublishParams=new DeletePublishParams(dataSign,oauthBean,bodyBean);

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(deletePublishParams).toString()));
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("onFailure:    +++   "+response.get().toString());
                // The checks run in order: a success body first, then any JSON body, then
                // everything else.
                if(SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), FollowBean.class));
                }else if(SharedPrefs.isValidJson(response.get().toString())){
                    // The body is parsed as BaseRespBean once for each argument, so the server's
                    // code and description reach the caller unchanged.
                    callback.onFailure(gson.fromJson(response.get().toString(), BaseRespBean.class).getResultCode(),gson.fromJson(response.get().toString(), BaseRespBean.class).getResultDesc());
                }else{
                    // A non-JSON body, such as a plain-text gateway error, fails both checks and
                    // yields onFailure("1", "请求失败了").
                    callback.onFailure("1","请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failures use the same code "1" and the same message as an unparseable
                // body.
                callback.onFailure("1","请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // onComplete follows the HTTP layer's finish event rather than any of the branches
                // above.
                callback.onComplete();
            }
        });
    }
}
