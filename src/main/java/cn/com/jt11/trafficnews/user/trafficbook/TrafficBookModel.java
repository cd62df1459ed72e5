/*
 * Posts a signed request for traffic book data and reports the outcome through a
 * TrafficBookCallback. requestTrafficBook wraps the caller's parameter map in a
 * UserInformationParams envelope that holds the signature, the stored userId and a body. It sends
 * that envelope URL-encoded as a JSON body through the shared HttpManager. The listener then
 * passes a parsed TrafficBookBean to onSuccess when SharedPrefs accepts the reply; otherwise it
 * passes a fixed text to onFailure.
 */
package cn.com.jt11.trafficnews.user.trafficbook;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.book.TrafficBookBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class TrafficBookModel {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestTrafficBook(String url, Map params, TrafficBookCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();

        // The map goes unchanged to SignUtil.buildSign, then is round-tripped through Gson into
        // BodyBean. Keys without a matching BodyBean field therefore reach the signature step but
        // not the body.
        UserInformationParams userInformationParams = new UserInformationParams(
                SignUtil.buildSign(params),
                new UserInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), UserInformationParams.BodyBean.class)
        );

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The one-argument URLEncoder.encode uses the platform default charset. The JSON text is
        // percent-encoded before it is set as the request body.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(userInformationParams).toString()));
        manager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {

                // onComplete comes from onFinish(...), independent of whether the reply succeeded.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // The raw reply is logged before isSuccessResponse checks it, so replies later
                // reported as failures also appear in the log.
                HttpLogger.d("交通书城接口 :    +++   " + response.get().toString());
                // A rejected server code and onFailed(...) both report the same fixed text. The server's
                // code and description are not passed on.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), TrafficBookBean.class));
                } else {
                    //请求成功，但是返回服务器的code代表失败
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onStart(int what) {


            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }
        });
    }


}
