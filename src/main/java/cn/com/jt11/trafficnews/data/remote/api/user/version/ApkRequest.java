/*
 * Checks the app version by posting a signed, URL-encoded JSON request and reports the result
 * through ApkCallback. ApkParams bundles a signature over params, the stored user id, and a
 * BodyBean copied from params by a Gson round trip. The request is queued on HttpManager. A reply
 * is turned into ApkBean only when SharedPrefs.isSuccessResponse accepts its text.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.version;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ApkRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void checkApkVersion(String url, Map<String, String> params, ApkCallback apkCallback){
        final HttpManager httpManager  = HttpManager.getInstance();
        Gson gson = new Gson();
        // Map keys become BodyBean fields by name through the toJson/fromJson round trip.
        // Unmatched keys are dropped from the body but still enter buildSign.
        ApkParams apkParams = new ApkParams(SignUtil.buildSign(params),new ApkParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), ApkParams.BodyBean.class));
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The request body is the URL-encoded form of the whole ApkParams JSON.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(apkParams).toString()));
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete follows the HTTP layer's finish event, apart from the success or
                // error result.
                apkCallback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                //获取成功
                HttpLogger.d("onFailure:    +++  判断版本号   " + response.get().toString());
                // The raw reply text is checked before parsing, so rejected replies never produce
                // an ApkBean.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    ApkBean apkBean = gson.fromJson(response.get().toString(),ApkBean.class);
                    apkCallback.onSuccess(apkBean);
                }else {
                    apkCallback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // This transport failure message is the same one used for a rejected reply.
                apkCallback.onError("请求失败了");
            }
        });
    }
}
