/*
 * Posts a signed version-check request and turns the reply into VersionCallback events.
 * checkVersion wraps the caller's map in ApkParams with a signature of that map and the stored
 * userId, serialises it to JSON, URL-encodes it as the POST body, and sends it through
 * HttpManager.requestWithToken. A reply accepted by SpUtils.isSuccess is parsed into an ApkBean;
 * any other reply or a transport failure yields onError with one fixed message, and onFinish
 * follows the HTTP layer's finish. checkVersion never calls onStart.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.version;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class VersionRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void checkVersion(String url, Map map, final VersionCallback callback){
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Round-tripping the map through Gson copies entries whose keys match BodyBean field names
        // and drops the rest, while the signature is computed over the original map.
        ApkParams apkParams = new ApkParams(SignUtils.getSign(map),
                new ApkParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), ApkParams.BodyBean.class));


        Request request = new StringRequest(url, RequestMethod.POST);


        // The whole JSON text is percent-encoded as one string, so the body sent is not raw JSON;
        // the charset is the platform default.
        request.setRequestBody(URLEncoder.encode(gson.toJson(apkParams).toString()));

        // The 0 is the request id that HttpManager hands back as the what argument to each
        // listener method.
        manager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                Logger.d("onFailure:    +++  判断版本号   " + response.getResult().toString());
                // isSuccess judges the raw response text first, and only text it accepts is parsed
                // into an ApkBean, so a reply the server marks as failed is never turned into a
                // bean.
                if(SpUtils.isSuccess(response.getResult().toString())) {
                    callback.onVersionLoaded(gson.fromJson(response.getResult().toString(), ApkBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and replies rejected by isSuccess both end with the same
                // fixed message, so the callback cannot tell them apart.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });


    }

}
