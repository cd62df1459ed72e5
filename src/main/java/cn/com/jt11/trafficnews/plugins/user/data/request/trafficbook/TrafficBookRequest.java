/*
 * Loads the traffic book store data with a signed POST and reports it to a TrafficBookCallback.
 * The request envelope is built with UserInformationParams: the signature, the stored user id and
 * the caller's map converted to its BodyBean. The JSON is URL-encoded and sent through
 * HttpManager.requestWithToken. The reply is parsed into TrafficBookBean or reported as an error.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.trafficbook;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**交通书城数据接口请求*/

public class TrafficBookRequest {

    /**
     * Lint requires API 19 (KitKat) or later for callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadTrafficBook(String api, Map params, final TrafficBookCallback callback) {
        final HttpManager manager= HttpManager.getInstance();
        final Gson gson = new Gson();
        String sign= SignUtils.getSign(params);
        // The reply type is TrafficBookBean, but the body follows UserInformationParams.BodyBean,
        // so only keys that class declares survive the Gson round trip.
        UserInformationParams userInformationParams=new UserInformationParams(sign,new UserInformationParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params), UserInformationParams.BodyBean.class));
        Request<String> request= new StringRequest(api, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(userInformationParams).toString()));
        // The what code is always 0 here and the listener never reads it.
        manager.requestWithToken(0, request, new HttpListener<String>() {
            // The callback's onStart is never called from this method.
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("交通书城接口 :    +++   "+response.get().toString());
                // The body text must pass SpUtils.isResponseSuccess before it is parsed; otherwise
                // the fixed error message is sent.
                if (SpUtils.isResponseSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(),TrafficBookBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Same message as a rejected reply, so the two failure kinds look alike to the
                // callback.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }

}
