/*
 * Requests the user's track list as a signed POST and delivers the result to a TrackListCallback.
 * The body is a TrackListParams envelope holding the signature of the caller's params map, an
 * oauth part with the stored "userId", and a BodyBean filled by converting that map to JSON and
 * back. Each reply is logged, then parsed into TrackListBean if SpUtils.isSuccessResponse accepts
 * it, or turned into a fixed error text.
 */
package cn.com.jt11.trafficnews.plugins.user.data.model.usertrack;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class TrackListRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestTrackList(String url, Map params, final TrackListCallback callback) {
        HttpManager httpUtils = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Gson fills BodyBean by field name, so a map key spelled differently from its field is
        // silently lost from the body.
        TrackListParams requestParams = new TrackListParams(
                SignUtils.sign(params),
                new TrackListParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), TrackListParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));
        httpUtils.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                // Logs the raw reply before it is checked, including replies that will become
                // errors.
                Logger.d("onFailure:    +++   " + response.get().toString());
                if (SpUtils.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), TrackListBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            // Transport failures carry no detail to the callback; only the fixed text is passed.
            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            // Empty, so TrackListCallback.onStart is never invoked by this class.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });

    }
}
