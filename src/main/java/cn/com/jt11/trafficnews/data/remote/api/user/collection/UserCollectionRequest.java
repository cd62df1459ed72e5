/*
 * Posts a signed request to the given url and relays the outcome through UserCollectionCallback.
 * The request object holds a signature over params, the stored user id, and a BodyBean copied from
 * params. It is sent as URL-encoded JSON via HttpManager. When the reply body passes
 * SharedPrefs.isSuccessResponse, it is converted to UserCollectionBean; otherwise the callback
 * gets an error.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.collection;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserCollectionRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void toggleUserCollection(String url, Map<String, String> params, UserCollectionCallback userCollectionCallback){
        final HttpManager httpManager  = HttpManager.getInstance();
        Gson gson = new Gson();
        // BodyBean is filled by serializing the map to JSON and reading it back, so map keys must
        // match BodyBean field names. Keys with no matching field are ignored, and a field with no
        // key keeps its default. The signature, however, covers every entry in params, including
        // keys the body ignores.
        UserCollectionParams userCollectionParams = new UserCollectionParams(SignUtil.buildSign(params),new UserCollectionParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), UserCollectionParams.BodyBean.class));
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The encoded JSON, not a form of separate fields, is the entire request body.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(userCollectionParams).toString()));
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Completion is reported from the HTTP layer's onFinish, independent of whether
                // onSuccess or onError fired.
                userCollectionCallback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                //获取成功
                HttpLogger.d("收藏喜欢  :    +++   " + response.get().toString());
                // The success check runs on the raw response text before Gson parses it, so a
                // non-success body is never turned into a bean.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    UserCollectionBean userCollectionBean = gson.fromJson(response.get().toString(),UserCollectionBean.class);
                    userCollectionCallback.onSuccess(userCollectionBean);
                }else {
                    userCollectionCallback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // A transport failure gives the same message as a rejected response.
                userCollectionCallback.onError("请求失败了");
            }
        });
    }
}
