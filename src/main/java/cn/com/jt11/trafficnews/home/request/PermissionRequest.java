/*
 * Posts a ProhibitParams request and passes the result to a PermissionCallback. Header, oauth
 * userId and body all come from the caller's map and the stored userId. The wrapper is sent as
 * URL-encoded JSON through HttpManager. The HttpManager callbacks are mapped this way: onSucceed
 * leads to onSuccess or onError depending on the body, onFailed leads to onError, and onFinish
 * leads to onComplete.
 */
package cn.com.jt11.trafficnews.home.request;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.params.ParamsUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PermissionRequest {
    /**
     * The annotation makes lint require callers to check for API level 19 or above.
     */
    @RequiresApi(api = 19)
    public void request(String url, Map params, PermissionCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();
        ProhibitParams prohibitParams = new ProhibitParams(
                ParamsUtils.createHeader(params),
                new ProhibitParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), ProhibitParams.BodyBean.class)
        );
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The JSON is URL-encoded with the platform default charset before it becomes the POST
        // body.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(prohibitParams).toString()));
        manager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is tied to HttpManager's onFinish, not to a result, so cleanup needed
                // after both success and error belongs there.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("请求权限:    +++   " + response.get().toString());
                // A reply the body check rejects goes to onError with the same message as a
                // transport failure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), ProhibitBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
