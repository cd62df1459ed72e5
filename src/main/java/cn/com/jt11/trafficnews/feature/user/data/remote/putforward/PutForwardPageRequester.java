/*
 * Loads the withdrawal page data with a signed POST and delivers the parsed PutForwardPageBean, or
 * an error, to a PutForwardPageCallback. The caller's map is signed and then copied into the body
 * of a HomePageParams envelope, together with an oauth part holding the stored userId. The
 * envelope's JSON is logged, URL-encoded and sent through the shared HttpManager. The response
 * text is checked with SharedPrefs.isSuccessResponse before it is parsed. Finish events turn into
 * onComplete.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.putforward;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardPageBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PutForwardPageRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitPutForwardPage(String url, Map map, final PutForwardPageCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The sign is built from the raw map before any conversion, so the body below has to come
        // from this same map.
        String sign = SignUtil.buildSign(map);
        // Gson copies map entries into BodyBean by key name. Entries with no matching field are
        // signed but left out of the body.
        HomePageParams params = new HomePageParams(sign, new HomePageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), HomePageParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The JSON is built once for this log line and again for the body. Both calls start from
        // the same params object.
        HttpLogger.d("提现页面提交数据："+gson.toJson(params).toString());
        // The entire JSON string is percent-encoded, for example { becomes %7B and a space becomes
        // +.
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The 0 returns as what in each handler, where it is not used.
        httpManager.enqueue(0,request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Forwarded from the HTTP layer's finish event, independent of which result
                // callback ran.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("提现页面:    +++   " + response.get().toString());
                // An HTTP response that arrives can still be rejected here and go to onError.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), PutForwardPageBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // A network or HTTP-level failure yields the same fixed message as a rejected
                // response.
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
