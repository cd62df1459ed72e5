/*
 * Posts a signed request for prohibit data and hands the parsed ProhibitBean or an error message
 * to a ProhibitCallback. A signature over the caller's map, the stored user id and the map re-read
 * as ProhibitParams.BodyBean are wrapped in ProhibitParams, serialized to JSON, URL-encoded and
 * posted through HttpManager's token request. Replies that SpUtils.isSuccess accepts are parsed
 * into ProhibitBean; rejected replies and transport failures both produce the same failure
 * message.
 */
package cn.com.jt11.trafficnews.plugins.home.data.request;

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
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.ProhibitParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ProhibitRequest {

    /**
     * The annotation marks the method as needing API level 19 or higher, so lint warns about calls
     * from code that may run on older levels.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestProhibit(String url, Map map, final ProhibitCallback callback){

        HttpManager instance = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Gson copies only the map keys that match ProhibitBean's body fields; for {"page":"1"}
        // the body gets page "1" only if that field exists.
        ProhibitParams prohibitParams = new ProhibitParams(SignUtils.sign(map),new ProhibitParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),gson.fromJson(gson.toJson(map),ProhibitParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(prohibitParams).toString()));
        // The id 0 is passed back as what to each listener method and is not checked here.
        instance.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                    Logger.d("onFailure:    +++   "+response.get().toString());
                    // The body string is checked before parsing, so ProhibitBean is built only
                    // from a reply that SpUtils.isSuccess accepts.
                    if (SpUtils.isSuccess(response.get().toString())){
                        callback.onSuccess(gson.fromJson(response.get().toString(),ProhibitBean.class));
                    }else {
                        callback.onFailure("请求失败了");
                    }

            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {
                callback.onStart();
            }
        });
    }
}
