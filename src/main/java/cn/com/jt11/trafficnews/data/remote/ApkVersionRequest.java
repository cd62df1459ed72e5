/*
 * Checks the app version with the server. The caller's map becomes a signed ApkParams object
 * tagged with the stored user id, which is logged and POSTed as URL-encoded JSON through
 * HttpManager's token request. The reply is parsed into ApkBean, and the result goes to
 * ApkCallback as onSuccess or onFail, with onFinish relayed from the HTTP listener.
 * ApkCallback.onStart is never called here.
 */
package cn.com.jt11.trafficnews.data.remote;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.data.bean.ApkBean;
import cn.com.jt11.trafficnews.data.bean.ApkParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ApkVersionRequest {

    /**
     * @param url      所请求的服务器地址
     * @param bodyData 所请求后台地址需要参数
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void checkVersion(String url, Map bodyData, final ApkCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The sign is taken from the whole map, but the body comes from writing the map to JSON
        // with Gson and reading it back as BodyBean, so keys with no matching BodyBean field are
        // not in the body.
        ApkParams apkParams = new ApkParams(SignUtils.getSign(bodyData),
                new ApkParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(bodyData), ApkParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        HttpLogger.d("onFailure:    +++  提交的数据   " + gson.toJson(apkParams).toString());
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(apkParams).toString()));
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("onFailure:    +++  判断版本号   " + response.get().toString());
                // A delivered reply can still be a failure: only replies that SpUtils.isSuccess
                // accepts are parsed, and the rest get the same fixed message as a transport
                // failure.
                if (SpUtils.isSuccess(response.get().toString())) {
                    ApkBean apkBean = gson.fromJson(
                            response.get().toString(), ApkBean.class);
                    callback.onSuccess(apkBean);
                } else {
                    callback.onFail("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFail("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }

}
