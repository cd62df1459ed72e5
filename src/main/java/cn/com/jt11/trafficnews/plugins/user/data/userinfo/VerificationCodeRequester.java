package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Requests a verification code with one signed POST and reports the result to a
 * VerificationCodeCallback. The parameters travel in a UserInformationParams envelope: a signature
 * over the map, an OauthBean with the stored user id, and a body bound from the map by Gson. The
 * envelope's JSON is URL-encoded, sent through HttpManager's token request, and the reply is
 * checked before being parsed into a VerificationCodeBean. onStart is never called from this
 * method.
 */
public class VerificationCodeRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchVerificationCode(String url, Map map, VerificationCodeCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // SignUtils.sign sees every map entry, but the Gson round trip leaves out any entry that
        // BodyBean has no field for.
        UserInformationParams paramsBean = new UserInformationParams(SignUtils.sign(map),
                new UserInformationParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserInformationParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // For example a body of {"k":"v"} is sent as %7B%22k%22%3A%22v%22%7D, using the platform
        // default charset.
        request.setRequestBody(URLEncoder.encode(gson.toJson(paramsBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Only an accepted body reaches Gson. Rejected replies and onFailed both pass the
                // same fixed text to onError, so the caller cannot tell them apart.
                boolean success = SpUtils.isResponseSuccess(response.get().toString());
                if (success) {
                    VerificationCodeBean verificationCodeBean = gson.fromJson(response.get().toString(), VerificationCodeBean.class);
                    callback.onSuccess(verificationCodeBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Called for every finish the HTTP layer reports. The request id 0 given to
                // requestWithToken returns as what and is not read.
                callback.onFinish();
            }
        });
    }
}
