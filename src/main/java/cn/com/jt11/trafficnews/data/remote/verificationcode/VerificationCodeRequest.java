/*
 * Sends a signed POST whose method is named requestLogout and reports the result through
 * VerificationCodeCallback. The parameter map is signed and reshaped into UserInformationParams
 * with the stored userId. The envelope is then logged, URL-encoded and queued on the HttpManager
 * singleton. Accepted replies are parsed into a VerificationCodeBean for onSuccess. Rejected
 * replies and transport failures pass one fixed message to onFailure, and the queue's finish event
 * is forwarded as onComplete.
 */
package cn.com.jt11.trafficnews.data.remote.verificationcode;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.verificationcodebean.VerificationCodeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Describe:验证码
 */
public class VerificationCodeRequest {

    /**
     * 退出登录
     *
     * @param url      请求地址
     * @param parmsMap 参数
     */
    @RequiresApi(api = 19)
    public void requestLogout(final String url, Map parmsMap, final VerificationCodeCallback callback) {

        HttpManager manager = HttpManager.getInstance();

        Gson gson = new Gson();
        String sign = SignUtil.buildSign(parmsMap);
        UserInformationParams.OauthBean oauthBean = new UserInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The Gson round trip keeps only the map keys UserInformationParams.BodyBean defines,
        // whereas the sign above was computed over all of them.
        UserInformationParams.BodyBean bodyBean = gson.fromJson(gson.toJson(parmsMap), UserInformationParams.BodyBean.class);

        UserInformationParams value = new UserInformationParams(sign, oauthBean, bodyBean);

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // The JSON is logged before encoding, so the log shows readable text including the sign
        // and userId.
        Logger.d("onFailure " + "退出登录提交:    +++   " + gson.toJson(value).toString());
        String URLString = URLEncoder.encode(gson.toJson(value).toString());
        request.setDefineRequestBodyForJson(URLString);

        manager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure " + "退出登录:    +++   " + response.get().toString());

                // Only a body accepted by SharedPrefs.isSuccessResponse is parsed, and anything
                // else becomes the generic failure, so the server's own error text is not passed
                // on.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    VerificationCodeBean result = gson.fromJson(response.get().toString(), VerificationCodeBean.class);

                    callback.onSuccess(result);

                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

        });
    }
}
