/*
 * Loads special-details data with a signed POST and reports it through a SpecialDetailsCallback.
 * The caller's map is signed, combined with the stored user id and sent as URL-encoded JSON
 * through the shared HttpManager. Unlike the other loaders, failures carry a code and a
 * description. These come from the server's own response when it is valid JSON, otherwise they are
 * the code "1" with a fixed message.
 */
package cn.com.jt11.trafficnews.api.news.specialdetails;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.specialdetails.SpecialDetailsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SpecialDetailsRequest {


    public void loadSpecialDetails(String url,
                                   Map map,
                                   final SpecialDetailsCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Body fields come from a Gson round trip of the map into SpecialDetailsParams.BodyBean,
        // while the signature covers the whole map.
        final SpecialDetailsParams cmsRequest = new SpecialDetailsParams(
                SignUtil.buildSign(map),
                new SpecialDetailsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), SpecialDetailsParams.BodyBean.class));
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(cmsRequest).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // request finished
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            // response received
            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("onSucceed:          专题详情页     " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), SpecialDetailsBean.class));
                } else {
                    // A rejected body is parsed as BaseRespBean twice, once for the code and once
                    // for the description, to forward the server's resultCode and resultDesc. If
                    // the body is not valid JSON, "1" and the fixed message are sent instead.
                    if (SharedPrefs.isValidJson(response.get().toString())) {
                        callback.onFailure(gson.fromJson(response.get().toString(), BaseRespBean.class).getResultCode(), gson.fromJson(response.get().toString(), BaseRespBean.class).getResultDesc());
                    } else {
                        callback.onFailure("1", "请求失败了");
                    }
                }
            }

            // request failed
            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures use the same "1" code and fixed message as a rejected body
                // that is not valid JSON.
                callback.onFailure("1", "请求失败了");
            }
        });
    }
}
