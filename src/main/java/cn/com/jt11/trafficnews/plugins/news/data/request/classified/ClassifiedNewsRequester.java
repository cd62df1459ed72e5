/*
 * Loads a news list for a category with one signed POST and hands the result to a
 * ClassifiedNewsCallback. A ClassifiedNewsParams object is built from the signature of the
 * caller's map, the stored userId and the map converted to BodyBean, then sent as a URL-encoded
 * JSON body with the token attached. Replies that SpUtils.isSuccess accepts are parsed into
 * ClassifiedNewsBean; rejected replies and transport failures both give the same fixed error text.
 * onComplete is forwarded from the listener's onFinish, and onStart is not forwarded.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.classified;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.CacheMode;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.classifiednews.ClassifiedNewsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 新闻分类请求
 */

public class ClassifiedNewsRequester {
    /**
     * Callers must run on API level 19 or higher to satisfy this annotation.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public  void requestClassifiedNews(String requestUrl, Map postParams,
                                       final ClassifiedNewsCallback callback){
        HttpManager httpManager=HttpManager.getInstance();
        final Gson gson=new Gson();
        // The map is serialised to JSON and read back as BodyBean, so only keys matching its
        // fields survive.
        ClassifiedNewsParams params = new ClassifiedNewsParams(
                SignUtils.getSign(postParams),
                new ClassifiedNewsParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),
                        "userId")),
                gson.fromJson(gson.toJson(postParams), ClassifiedNewsParams.BodyBean.class));
        Request request =
                new StringRequest(requestUrl,RequestMethod.POST);
        // This mode falls back to a cached response when the network request fails, so onSucceed
        // may receive earlier list data instead of live data.
        request.setCacheMode(CacheMode.REQUEST_NETWORK_FAILED_READ_CACHE);
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The what value is 0 here; the listener methods below ignore it.
        httpManager.requestWithToken(0, request, new HttpListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // onComplete is forwarded from onFinish, which the HTTP layer invokes after either
            // onSucceed or onFailed.
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("新闻分类列表:    +++   " + response.get().toString());
                // Even a cached reply must pass SpUtils.isSuccess before it is parsed and handed
                // to onNewsLoaded.
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onNewsLoaded(gson.fromJson(response.get().toString(),
                            ClassifiedNewsBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            callback.onError("请求失败了");
            }
        });
    }
}
