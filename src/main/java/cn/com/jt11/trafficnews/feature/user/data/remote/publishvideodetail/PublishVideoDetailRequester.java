/*
 * Sends a signed POST request for one published video's details and reports the outcome through a
 * PublishVideoDetailCallback. The caller's map is signed first. It is then copied into the body of
 * a PublishVideoDetailParams envelope, along with an oauth part that carries the stored userId.
 * The envelope is serialized to JSON, URL-encoded and queued on the shared HttpManager. The
 * response text decides the outcome: text that SharedPrefs.isSuccessResponse accepts is parsed
 * into a PublishVideoDetailBean, and anything else becomes an error message.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.publishvideodetail;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishVideoDetailRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void publishVideoDetail(String url, Map map, final PublishVideoDetailCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The sign covers the raw map, so the same map has to feed both the sign and the body
        // built on the next line.
        String sign = SignUtil.buildSign(map);
        // Round-tripping the map through Gson fills BodyBean by key name. A key that matches no
        // field is dropped from the body even though it was signed.
        PublishVideoDetailParams params = new PublishVideoDetailParams(sign, new PublishVideoDetailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), PublishVideoDetailParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);

        // Percent-encoding covers the whole JSON text, so { is sent as %7B and a space is sent as
        // +.
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The 0 is passed back as what to every handler below, and none of them read it.
        httpManager.enqueue(0,request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Runs on the HTTP layer's finish event, separately from the success or error
                // call.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("我的发布视频详情页:    +++   " + response.get().toString());
                // A delivered response can still fail this check and land in onError. The body is
                // read again from the response for each use.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), PublishVideoDetailBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // A transport failure passes the same fixed message as a rejected response, so the
                // caller cannot tell the two apart.
                callback.onError("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
