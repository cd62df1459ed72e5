/*
 * Builds a signed JSON envelope from a caller's field map, posts it to the given URL through
 * HttpManager.requestWithToken, and reports the outcome to a UserInfoUploadCallback.
 * SignUtils.sign sees the whole map, the userId is read from SpUtils, and the body is the map
 * reshaped into UpLoadInformationParams.BodyBean by a Gson round trip, so keys without a matching
 * field are left out of it. Replies are checked with SpUtils.isSuccess before parsing, and the
 * listener's onFinish is forwarded to the callback.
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
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UpLoadInformationParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserInfoUploadRequest {
    /**
     * Submits edited user fields as a signed envelope; both failure paths also show a toast, so
     * callers need not show their own.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void uploadUserInfo(String url, Map map, final UserInfoUploadCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // Final because the anonymous listener below captures it to parse the reply.
        final  Gson gson = new Gson();
        // 处理map
        final UpLoadInformationParams mHomePageParams = new UpLoadInformationParams(SignUtils.sign(map),
                new UpLoadInformationParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UpLoadInformationParams.BodyBean.class));

        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // This logs the full outgoing JSON, including the sign and the stored userId.
        Logger.d("onFailure:    +++    提交用户信息提交的信息   " + gson.toJson(mHomePageParams).toString());
        // The single-argument URLEncoder.encode uses the platform default charset, so the body is
        // percent-encoded text rather than raw JSON.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(mHomePageParams).toString()));
        // The what value 0 comes back to every listener method, and none of them reads it.
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            // A success reply is parsed as UserUpLoadHeaderBean, the same type the avatar upload
            // returns.
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    提交用户信息返回的信息+++   " + response.get().toString());
                // Only a reply that passes isSuccess is parsed, so malformed JSON that passes
                // makes fromJson throw here instead of reaching onFailure.
                if (SpUtils.isSuccess(response.get().toString()))
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserUpLoadHeaderBean.class));
                else {
                    ToastUtils.show("用户信息提交失败");
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Here the callback runs before the toast, the reverse of the rejected-reply
                // branch above.
                callback.onFailure("请求失败了");
                ToastUtils.show("用户信息提交失败");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
