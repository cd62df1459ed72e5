/*
 * Submits a withdrawal with a signed POST and reports the result through a PutForwardCallback,
 * which gets both a code and a message on failure. The caller's map is signed and placed, with the
 * stored userId, in a PutForwardParams envelope. Its JSON is logged, then URL-encoded and queued
 * on the shared HttpManager. A response accepted by SharedPrefs.isSuccessResponse is parsed into a
 * PutForwardBean. A rejected response is read as a BaseRespBean when it is valid JSON, so the
 * server's own resultCode and resultDesc reach the caller.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.putforward;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.putforward.PutForwardParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PutForwardRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitPutForward(String url, Map map, final PutForwardCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Signing uses the raw map, so the map has to stay unchanged until the body is built from
        // it on the next line.
        String sign = SignUtil.buildSign(map);
        // Only map keys that match BodyBean fields survive the Gson round trip into the body.
        // Other keys still count toward the sign.
        PutForwardParams params = new PutForwardParams(sign, new PutForwardParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), PutForwardParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("提现功能提交数据  ： "+gson.toJson(params).toString());

        // Percent-encodes the whole JSON text, turning { into %7B and a space into +.
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The 0 comes back as what in every handler and is ignored there.
        httpManager.enqueue(0,request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Runs on the finish event, apart from onSuccess or onFailure.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("提现功能:    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), PutForwardBean.class));
                } else {
                    // Checking for valid JSON first keeps a non-JSON body, such as plain text, out
                    // of the BaseRespBean parse below.
                    if(SharedPrefs.isValidJson(response.get().toString())){
                        // The body is parsed twice, once for the code and once for the
                        // description. Both values come from the same text.
                        callback.onFailure(gson.fromJson(response.get().toString(), BaseRespBean.class).getResultCode(),gson.fromJson(response.get().toString(), BaseRespBean.class).getResultDesc());
                    }else{
                        // A rejected body that is not JSON gets code "1" and a fixed message.
                        callback.onFailure("1","请求失败了");
                    }
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failures also report code "1", so a caller cannot tell them from a
                // non-JSON rejection by the code alone.
                callback.onFailure("1","请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
