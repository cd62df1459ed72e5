/*
 * Sends a signed POST that acts on messages and reports the parsed ReadMessageBean, or an error,
 * through a ReadMessageCallback. The caller's map is signed and then copied into the body of a
 * ReadMessageParams envelope, next to an oauth part with the stored userId. The envelope is
 * serialized to JSON, URL-encoded and queued on the shared HttpManager. The response text is
 * accepted only when SharedPrefs.isSuccessResponse passes it. The HTTP layer's finish event
 * becomes onComplete.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.readmessage;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.readmessage.ReadMessageParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ReadMessageRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void readMessage(String url, Map map, final ReadMessageCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The sign is taken over the raw map, so the body built next has to come from the same
        // map.
        String sign = SignUtil.buildSign(map);
        // The Gson round trip keeps only the keys that name BodyBean fields. Any other key is
        // signed but never sent.
        ReadMessageParams params = new ReadMessageParams(sign, new ReadMessageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), ReadMessageParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);

        // All of the JSON is percent-encoded, so { is sent as %7B and a space as +.
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The 0 is handed back as what to each handler, which do not use it.
        httpManager.enqueue(0,request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Tied to the finish event rather than to success or error.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("onFailure:    +++   " + response.get().toString());
                // A response can arrive and still fail this check, which sends it to onError.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), ReadMessageBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // A transport failure gives the same fixed message as a rejected response.
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
