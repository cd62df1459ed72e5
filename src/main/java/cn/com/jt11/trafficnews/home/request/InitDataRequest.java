/*
 * Posts an init-data request and reports the result through an InitDataCallback. The caller's map
 * is used twice: ParamsUtils builds a header from it, and it is round-tripped through Gson into
 * the body bean. The oauth part holds the userId stored in SharedPrefs. The wrapper is serialized
 * to JSON, URL-encoded and queued on the shared HttpManager. The reply text must pass
 * SharedPrefs.isSuccessResponse before it is parsed as InitDataBean.
 */
package cn.com.jt11.trafficnews.home.request;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.params.ParamsUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class InitDataRequest {
    public void request(String url, Map params, InitDataCallback callback){
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Gson drops map keys that have no matching BodyBean field during the JSON round trip, so
        // only declared fields reach the body.
        InitDataParams initDataParams = new InitDataParams(
                ParamsUtils.createHeader(params),
                new InitDataParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(),"userId")),
                gson.fromJson(gson.toJson(params), InitDataParams.BodyBean.class)
        );

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The single-argument URLEncoder.encode uses the platform default charset.
        request.setRequestBody(URLEncoder.encode(gson.toJson(initDataParams).toString()));
        manager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onSucceed(int w, HttpResponse<String> response) {
                HttpLogger.d("请求微信 ： " + response);
                // Success is decided from the body text, so a delivered reply that this check
                // rejects still ends in onError.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(),InitDataBean.class));
                } else {
                    // This is the same message onFailed sends, so the callback cannot tell a
                    // rejected reply from a transport failure.
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
