/*
 * Loads banner data with a signed POST and reports it through a BannerCallback. The caller's map
 * is signed, wrapped with the stored user id and sent as URL-encoded JSON through the shared
 * HttpManager. Listener events then map to onSuccess with a parsed NewsBannerBean, to onError with
 * a fixed message, and to onComplete.
 */
package cn.com.jt11.trafficnews.api.news.banner;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.newsbanner.NewsBannerParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class BannerRequest {

    public void loadBanner(String url,
                           Map map,
                           final BannerCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // SignUtil signs the raw map. The Gson round trip (map to JSON, then JSON to BodyBean)
        // copies only the entries whose keys match BodyBean fields.
        final NewsBannerParams cmsRequest = new NewsBannerParams(
                SignUtil.buildSign(map),
                new NewsBannerParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), NewsBannerParams.BodyBean.class));
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        // In this NoHttp cache mode, a failed network call is answered from a stored copy when one
        // exists.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        HttpLogger.d("banner:::" + url + ":::" + gson.toJson(cmsRequest).toString());
        // The JSON is URL-encoded as a whole, and the single-argument URLEncoder.encode uses the
        // platform default charset.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(cmsRequest).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // request finished
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            // response received
            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("onSucceed:      banner " + response.get().toString());
                // A body that isSuccessResponse rejects yields onError even though the transport
                // succeeded.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), NewsBannerBean.class));
                } else {
                    callback.onError(("请求失败了"));
                }
            }

            // request failed
            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError(("请求失败了"));
            }
        });
    }
}
