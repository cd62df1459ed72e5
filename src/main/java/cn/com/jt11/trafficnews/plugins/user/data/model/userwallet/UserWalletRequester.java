/*
 * Loads the user's wallet data with a signed POST and hands the parsed UserWalletBean to a
 * UserWalletCallback. The request envelope is a HomePageParams, filled with the signature of the
 * caller's params, the "userId" read by SpUtils.getString, and a BodyBean copied from the params
 * through a Gson round trip. The reply is handled asynchronously in the anonymous listener, so
 * callers learn the result only through the callback.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.userwallet;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userwallet.UserWalletBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserWalletRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestUserWallet(String url, Map params, final UserWalletCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature covers the whole map, while the body keeps only the keys that match
        // BodyBean fields by name.
        HomePageParams requestParams = new HomePageParams(
                SignUtils.sign(params),
                new HomePageParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), HomePageParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // URLEncoder.encode without a charset uses the platform default, so {"a":1} goes out as
        // %7B%22a%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));
        httpUtils.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("我的钱包:    +++   " + response.get().toString());
                // Gson parsing happens only for replies that pass SpUtils.isSuccessResponse; all
                // others become the fixed error text.
                if (SpUtils.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserWalletBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            // Empty, so UserWalletCallback.onStart is never invoked by this class.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
