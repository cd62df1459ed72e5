/*
 * Posts a signed request for the user's wallet data and reports the result through a
 * UserWalletCallback. requestUserWallet wraps the caller's map in a HomePageParams envelope that
 * holds the signature, the stored userId and a body. It sends that envelope URL-encoded as a JSON
 * body through the shared HttpManager. When SharedPrefs accepts the reply, it is parsed into a
 * UserWalletBean for onSuccess; otherwise onFailure receives a fixed text.
 */
package cn.com.jt11.trafficnews.user.wallet;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserWalletModel {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestUserWallet(String url, Map params, UserWalletCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        Gson gson = new Gson();

        // The map is handed unchanged to SignUtil.buildSign and is also round-tripped through Gson
        // into HomePageParams.BodyBean. Only keys matching BodyBean fields survive into the body.
        HomePageParams homepageParams = new HomePageParams(
                SignUtil.buildSign(params),
                new HomePageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), HomePageParams.BodyBean.class)
        );

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The JSON text is percent-encoded with the one-argument URLEncoder.encode, which uses the
        // platform default charset, before it is set as the request body.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(homepageParams).toString()));
        manager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {

                // onComplete comes from onFinish(...), apart from the success and failure paths.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Every reply is logged in full before it is checked, including those that end up
                // reported through onFailure.
                HttpLogger.d("我的钱包:    +++   " + response.get().toString());
                // Any reply isSuccessResponse rejects gets the same fixed text as onFailed(...), so
                // callers cannot tell the cases apart.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserWalletBean.class));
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
