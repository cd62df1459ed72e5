/*
 * Posts a track request for one special-topic item. The map is wrapped with a sign, the stored
 * userId and a Gson-mapped body, then serialized, URL-encoded and sent through HttpManager. The
 * caller's position is held by the callback and returned with the parsed SpecialBean on success,
 * which ties the result to one list row. Bodies rejected by SharedPrefs.isSuccessResponse get a
 * fixed failure text, and the finish event becomes onComplete.
 */
package cn.com.jt11.trafficnews.news.specialtrack.callback;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialtrack.SpecialTrackParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SpecialTrackRequest {
    /**
     * position is never sent to the server; it is final only so the anonymous callback can return
     * it. For example, position 3 passed here comes back as onSuccess(bean, 3).
     */
    public void requestSpecialTrack(String url, Map params, final int position, final SpecialTrackCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body is the map round-tripped through JSON into BodyBean, keeping only keys that
        // match its fields. The sign is built from the raw map.
        SpecialTrackParams param = new SpecialTrackParams(SignUtil.buildSign(params),
                new SpecialTrackParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), SpecialTrackParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);

        // The percent-encoded JSON string is the entire request body; no form field name wraps it.
        request.setRequestBody(URLEncoder.encode(gson.toJson(param).toString()));

        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("onSucceed:       \u4e13\u9898\u5217\u8868\u8ddf\u8e2a\u6309\u94ae    " + response.get().toString());
                // The success check is on the body text, not the HTTP outcome, so a completed
                // exchange can still end in showFailureMessage.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    SpecialBean bean = gson.fromJson(response.get().toString(), SpecialBean.class);
                    callback.onSuccess(bean, position);
                } else {
                    callback.showFailureMessage("\u8bf7\u6c42\u5931\u8d25\u4e86");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.showFailureMessage("1");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
