/*
 * Asks the server for APK version information and hands back an ApkBean through ApkInfoCallback.
 * Like AdSubmitRequest, it signs the caller's map and reshapes that map into the ApkParams body
 * with Gson. It then adds the stored userId and posts the envelope as URL-encoded JSON through the
 * shared HttpManager, with a what value of 0 that the listener methods receive but ignore.
 */
package cn.com.jt11.trafficnews.mvp.model;

import android.os.Build;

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
import cn.com.jt11.trafficnews.data.bean.ApkBean;
import cn.com.jt11.trafficnews.data.bean.ApkParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ApkInfoRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestApkInfo(String url, Map tMap, ApkInfoCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson mGson = new Gson();
        String mSign = SignUtil.buildSign(tMap);
        // Only map keys that match ApkParams.BodyBean field names reach the body, while the sign
        // is built from the full map before the conversion.
        ApkParams adParams = new ApkParams(mSign, new ApkParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(),"userId")),
                mGson.fromJson(mGson.toJson(tMap), ApkParams.BodyBean.class));
        StringRequest httpRequest = new StringRequest(url, RequestMethod.POST);
        Logger.d("onFailure:    +++  提交的数据   " + mGson.toJson(adParams).toString());
        httpRequest.setDefineRequestBodyForJson(URLEncoder.encode(mGson.toJson(adParams).toString()));

        httpManager.add(0, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is driven by the library's finish event rather than by the success or
                // failure handlers.
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++  判断版本号   " + response.get().toString());
                // A response that fails isValidResponse and a transport failure both produce the
                // same error text, so callers can only tell success from failure.
                if (SharedPrefs.isValidResponse(response.get().toString())) {
                    ApkBean tb = mGson.fromJson(response.get().toString(), ApkBean.class);
                    callback.onSuccess(tb);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
