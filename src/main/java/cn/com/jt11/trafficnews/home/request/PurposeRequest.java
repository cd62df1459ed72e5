/*
 * Posts a ChoicePurposeParams request and reports through a PurposeCallback. It follows the same
 * steps as the other request classes: a header from the caller's map, the stored userId as oauth,
 * and the map round-tripped into BodyBean. The wrapper is sent as URL-encoded JSON via
 * HttpManager. The reply is parsed into ProhibitBean, the type PermissionRequest also uses, so
 * only the fields ProhibitBean declares are filled.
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
import cn.com.jt11.trafficnews.plugins.home.data.bean.ChoicePurposeParams;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PurposeRequest {
    /**
     * Lint requires callers to guard this call for API level 19 or above.
     */
    @RequiresApi(api = 19)
    public void request(String url, Map params, PurposeCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Map entries that do not match a ChoicePurposeParams.BodyBean field are dropped by the
        // Gson round trip.
        ChoicePurposeParams choicePurposeParams = new ChoicePurposeParams(
                ParamsUtils.createHeader(params),
                new ChoicePurposeParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), ChoicePurposeParams.BodyBean.class)
        );
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(choicePurposeParams).toString()));
        manager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is driven by HttpManager's onFinish, separate from whichever of
                // onSuccess or onError ran.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("提交用户使用目的:    +++   " + response.get().toString());
                // Success is judged from the reply text, not the HTTP result alone; a rejected
                // body goes to onError.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), ProhibitBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failures and rejected replies share one message, so the callback
                // cannot tell them apart.
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
