/*
 * Posts a channel submission through the shared HttpManager. The caller's map becomes an envelope
 * holding a sign, the stored userId and a typed body; that envelope is serialized with Gson,
 * URL-encoded and sent as the POST body. SharedPrefs.isSuccessResponse checks the response body:
 * accepted bodies are parsed into a ChannelBean for onSuccess, while other bodies and transport
 * failures get a fixed failure text. The finish event becomes onComplete.
 */
package cn.com.jt11.trafficnews.news.channel.submit;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.submitchannel.SubmitChannelParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ChannelSubmitRequest {
    /**
     * Marks the method as needing API 19 or higher, so lint flags callers with a lower minimum
     * level unless they suppress the check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitChannel(String url, Map params, final ChannelSubmitCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // Final so the anonymous callback can reuse the same Gson instance to parse the response.
        final Gson gson = new Gson();
        // The body is made by round-tripping the map through JSON into BodyBean. With Gson's
        // default settings, map keys that match no BodyBean field are dropped and fields absent
        // from the map keep their defaults. The sign is computed from the same raw map, and the
        // userId is read from stored user preferences under the key "userId".
        SubmitChannelParams param = new SubmitChannelParams(SignUtil.buildSign(params),
                new SubmitChannelParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), SubmitChannelParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("\u4fdd\u5b58\u9891\u9053\u63d0\u4ea4\u7684\u5185\u5bb9\uff1a" + gson.toJson(param).toString());
        // The whole JSON string is percent-encoded and becomes the body, so for example an opening
        // brace is sent as %7B and a quote as %22.
        request.setRequestBody(URLEncoder.encode(gson.toJson(param).toString()));
        // The 0 is the what value handed back to each callback method; none of the methods here
        // read it.
        httpManager.add(0, request, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("\u63d0\u4ea4\u9891\u9053:    +++   " + response.get().toString());
                // Only a body that isSuccessResponse accepts is parsed. Any other body, even after
                // a completed HTTP exchange, is reported with the same fixed text used for
                // transport failures.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    ChannelBean bean = gson.fromJson(response.get().toString(), ChannelBean.class);

                    callback.onSuccess(bean);
                } else {
                    callback.showFailureMessage("\u8bf7\u6c42\u5931\u8d25\u4e86");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.showFailureMessage("\u8bf7\u6c42\u5931\u8d25\u4e86");
            }

            // Nothing is done at start, so the caller's callback gets no start event from this
            // class.
            @Override
            public void onStart(int what) {

            }
        });
    }
}
