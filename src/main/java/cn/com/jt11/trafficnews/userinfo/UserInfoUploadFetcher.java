/*
 * Submits a signed envelope built from the caller's map by POST and reports the reply to a
 * UserUpLoadHeaderCallback. uploadUserInfo fills UpLoadInformationParams with a signature over the
 * map, the stored userId, and a BodyBean converted from the map. It logs the envelope JSON,
 * URL-encodes it as the body and queues the request on the HttpManager from getInstance. The
 * listener parses a body accepted by isSuccessResponse into UserUpLoadHeaderBean. Both failure
 * paths show a short toast as well as calling onError. onFinish drives onComplete.
 */
package cn.com.jt11.trafficnews.userinfo;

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
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UpLoadInformationParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserInfoUploadFetcher {
    @RequiresApi(api = 19)
    public void uploadUserInfo(String mUrl, Map map, UserUpLoadHeaderCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The map is both signed by buildSign and converted by Gson into
        // UpLoadInformationParams.BodyBean. Keys with no matching BodyBean field are signed but
        // left out of the body.
        UpLoadInformationParams userInformationParams = new UpLoadInformationParams(SignUtil.buildSign(map), new UpLoadInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), UpLoadInformationParams.BodyBean.class));
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // Logs the envelope before URL-encoding, so the log shows readable JSON rather than the
        // encoded body.
        Logger.d("提交用户信息提交的信息  : " + gson.toJson(userInformationParams).toString());
        // The same JSON is serialized again and URL-encoded for setDefineRequestBodyForJson.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(userInformationParams).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("提交用户信息返回的信息 : " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The reply is read as UserUpLoadHeaderBean, the same bean type that
                    // HeaderUploader produces.
                    UserUpLoadHeaderBean headerBean = gson.fromJson(response.get().toString(), UserUpLoadHeaderBean.class);
                    callback.onSuccess(headerBean);
                } else {
                    // Here the toast is shown before onError. In onFailed the order is reversed.
                    ToastUtils.showShort("用户信息提交失败");
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
                ToastUtils.showShort("用户信息提交失败");
            }
        });
    }
}
