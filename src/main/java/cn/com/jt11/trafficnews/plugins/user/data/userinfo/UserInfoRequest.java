/*
 * Loads the user's profile with a signed POST and passes a UserInformationBean or a failure
 * message to a UserInfoCallback. The caller's map feeds SignUtils.sign and, through a Gson round
 * trip, the typed body. The stored "userId" fills the oauth part. The envelope is serialized,
 * URL-encoded and sent through HttpManager with its token. Apart from the result type, the flow
 * matches the city request.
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
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserInfoRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestUserInfo(String url, Map map, final UserInfoCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final  Gson gson = new Gson();
        // The user id is read from storage at call time. If nothing is stored under "userId", the
        // envelope carries whatever SpUtils.getString returns for a missing key.
        final UserInformationParams mHomePageParams = new UserInformationParams(SignUtils.sign(map),
                new UserInformationParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserInformationParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The envelope is encoded as one percent-encoded string, not as raw JSON.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(mHomePageParams).toString()));
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:     请求用户信息+++   " + response.get().toString());
                // Only a reply that SpUtils.isSuccess accepts is parsed. Every other reply, and
                // every network failure, becomes the same fixed message, so callers can't tell
                // them apart.
                if (SpUtils.isSuccess(response.get().toString()))
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserInformationBean.class));
                else
                    callback.onFailure("请求失败了");
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // Finish is relayed from the listener, so caller cleanup placed here runs
                // whichever path the reply took.
                callback.onFinish();
            }
        });
    }
}
