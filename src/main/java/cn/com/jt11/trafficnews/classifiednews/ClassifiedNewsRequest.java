/*
 * Sends a signed POST for a classified news list and reports the outcome through a
 * ClassifiedNewsCallback. request wraps three things in a ClassifiedNewsParams envelope: a
 * signature over the params map, the stored user id, and a body bean copied from that same map. It
 * then URL-encodes the envelope's JSON as the request body and queues it on the shared
 * HttpManager. The anonymous listener turns each reply into onSuccess or onFailure, and its
 * onFinish then calls onComplete.
 */
package cn.com.jt11.trafficnews.classifiednews;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 新闻分类列表请求工具类
 *
 */

public class ClassifiedNewsRequest {

    /**
     * Lint requires callers of this method to run on API level 19 (KitKat) or higher.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String url, Map params, ClassifiedNewsCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The body bean comes from turning the map into JSON and back, so Gson fills only the bean
        // fields whose names match map keys, while the signature is built from the whole map.
        final ClassifiedNewsParams newsParams = new ClassifiedNewsParams(SignUtil.buildSign(params), new ClassifiedNewsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(params), ClassifiedNewsParams.BodyBean.class));
        StringRequest httpReq = new StringRequest(url, RequestMethod.POST);
        // In NoHttp this mode tries the network first and falls back to a cached reply when that
        // fails, so onSucceed may receive cached text.
        httpReq.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        httpReq.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(newsParams).toString()));
        // The listener never reads what, so the 0 passed here does not decide which branch runs.
        httpManager.add(0, httpReq, new OnResponseListener<String>() {

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, final Response<String> response) {

                Logger.d("新闻分类列表:    +++   " + response.get().toString());
                // A reply that fails the success check is not parsed at all and is reported with
                // the same fixed message as a transport failure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), ClassifiedNewsBean.class));
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures and rejected replies give the same message, so the callback
                // cannot tell them apart.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
