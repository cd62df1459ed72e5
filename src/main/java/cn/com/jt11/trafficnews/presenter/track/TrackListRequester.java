/*
 * Posts a signed track-list request and reports the result to a TrackListListener. It follows the
 * same steps as the publish requesters but uses TrackListParams. The params map is signed,
 * reshaped into a BodyBean, wrapped with the stored userId, serialised and URL-encoded as the POST
 * body, then queued on the shared HttpManager. Its callback parses an accepted response as
 * TrackListBean and reports everything else as one fixed failure message.
 */
package cn.com.jt11.trafficnews.presenter.track;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.usertrack.TrackListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class TrackListRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestTrackList(String url, Map params, TrackListListener listener) {
        HttpManager instance = HttpManager.getInstance();
        String sign = SignUtil.buildSign(params);
        Gson gson = new Gson();
        TrackListParams requestParams =
                new TrackListParams(sign,
                        new TrackListParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                        gson.fromJson(gson.toJson(params), TrackListParams.BodyBean.class));

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));

        instance.add(0, request, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                // onComplete is driven by HttpCallback's onFinish, separately from the success and
                // failure paths.
                listener.onComplete();
            }

            @Override
            public void onStart(int what) {

            }



            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                // Logs every raw response body that arrives, accepted or not, before the success
                // check runs.
                HttpLogger.d("onFailure:    +++   "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    listener.onSuccess(gson.fromJson(response.get().toString(), TrackListBean.class));
                } else {
                    listener.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                listener.onFailure("请求失败了");
            }
        });
    }

}
