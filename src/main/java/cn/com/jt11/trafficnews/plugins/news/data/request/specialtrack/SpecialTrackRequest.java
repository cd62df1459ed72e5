/*
 * Fetches one special topic's track list as a SpecialBean and tags the result with a position
 * supplied by the caller. The parameter map is signed, joined with the stored userId and mapped
 * into SpecialTrackParams.BodyBean through a Gson round trip. The envelope is then serialised,
 * URL-encoded and posted through HttpManager with a token.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.specialtrack;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.speciallist.SpecialBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialtrack.SpecialTrackParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SpecialTrackRequest {
    /**
     * The listener captures position as a final value and hands it back unchanged in onSuccess.
     * For example, a fetch for row 3 yields onSuccess(bean, 3), so overlapping fetches can be told
     * apart.
     */
    public void fetchSpecialTrack(String url, Map requestParams, final int position, final SpecialTrackCallback callback) {
        HttpManager instance = HttpManager.getInstance();
        final Gson gson = new Gson();
        SpecialTrackParams params = new SpecialTrackParams(
                SignUtils.sign(requestParams),
                new SpecialTrackParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(requestParams), SpecialTrackParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        String jsonParams = gson.toJson(params).toString();
        request.setJsonBody(URLEncoder.encode(jsonParams));
        instance.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int i) {

            }

            public void onFinish(int i) {
                callback.onFinish();
            }

            public void onSucceed(int i, Response<String> response) {
                Logger.d("onSucceed:       专题列表    " + response.get().toString());
                // Only bodies accepted by SpUtils.isSuccess are parsed. A rejected body and a
                // failed request both reach onError with one fixed message, and onFinish is driven
                // by the HTTP layer's onFinish.
                if (SpUtils.isSuccess(response.get().toString())) {
                    SpecialBean specialBean = gson.fromJson(response.get().toString(), SpecialBean.class);
                    callback.onSuccess(specialBean, position);
                } else {
                    callback.onError("请求失败了");
                }
            }


            public void onFailed(int i, Response<String> response) {
                callback.onError("请求失败了");
            }
        });

    }
}
