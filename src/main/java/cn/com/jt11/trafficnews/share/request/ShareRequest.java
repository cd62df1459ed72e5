/*
 * Records a share with the server as a fire-and-forget signed POST. It builds AddShareNumParams
 * from a signature over the raw map, the stored user id, and a body bean copied from the map by a
 * Gson round trip. The request is queued on the shared HttpManager. Nothing reaches the caller:
 * success is only logged, and failure and the other events are ignored.
 */
package cn.com.jt11.trafficnews.share.request;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.addsharenum.AddShareNumParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ShareRequest {

    /**
     * The method returns after queueing and gives back no result or error, so callers cannot learn
     * whether the share was recorded.
     */
    public void share(String url, Map params){

        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();

        // Only keys that match AddShareNumParams.BodyBean fields survive the Gson round trip into
        // the body. The signature is computed from the unfiltered map.
        AddShareNumParams allParams = new AddShareNumParams(SignUtil.buildSign(params),
                new AddShareNumParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), AddShareNumParams.BodyBean.class));

        HttpRequest request =  new HttpRequest(url, RequestMethod.POST);
        // Body is the URL-encoded JSON of the signed parameters
        request.setRequestBody(URLEncoder.encode(gson.toJson(allParams).toString()));
        // The request is queued with what = 0, and none of the callbacks below reads that value.
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                // The response body is logged only. It is not checked for a success flag and not
                // parsed.
                HttpLogger.d("onSucceed:       分享     " + response.get().toString());
            }

            // Failures are swallowed, so a share that never reached the server leaves no trace
            // here.
            @Override
            public void onFailed(int what, HttpResponse<String> response) {

            }
        });

    }
}
