/*
 * Fetches city data with a signed POST and hands the parsed CityBean or a failure message to a
 * CityCallback. The request is built the same way as the user-info request, reusing the
 * UserInformationParams envelope. Signature, stored user id and body all come from the one caller
 * map, and the envelope is sent as URL-encoded JSON through HttpManager's token-carrying call. No
 * cache mode is set here, unlike the personal-home request.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CityRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestCity(String url, Map map, final CityCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final  Gson gson = new Gson();
        // The signature and the body both come from the same map. Gson maps only the keys that
        // UserInformationParams.BodyBean declares, so any other entry in the map does not reach
        // the body.
        final UserInformationParams mHomePageParams = new UserInformationParams(SignUtils.sign(map),
                new UserInformationParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserInformationParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // URLEncoder.encode with no charset argument uses the platform default encoding. The JSON
        // therefore arrives percent-encoded rather than as raw JSON.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(mHomePageParams).toString()));
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // A reply that SpUtils.isSuccess accepts is parsed as CityBean. If that body does
                // not fit CityBean's JSON shape, Gson throws inside this listener instead of
                // reaching onFailure.
                if (SpUtils.isSuccess(response.get().toString()))
                    callback.onSuccess(gson.fromJson(response.get().toString(), CityBean.class));
                else
                    callback.onFailure("请求失败了");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Only finish is forwarded to the callback; the listener's own onStart is left
                // empty.
                callback.onFinish();
            }
        });
    }
}
