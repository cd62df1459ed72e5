/*
 * Registers a tourist with the server. registerTourist builds TouristParams from the caller's map,
 * the stored user id and a sign, logs them and POSTs them as URL-encoded JSON through
 * HttpManager's token request. It then maps the reply onto TouristCallback. A reply is parsed into
 * TouristBean only when SpUtils.isSuccess accepts it. Otherwise, and on transport failure, onFail
 * gets the same fixed message. onFinish is relayed from the HTTP listener, while onStart is never
 * called.
 */
package cn.com.jt11.trafficnews.data.remote.tourist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class TouristRegisterRequest {
    public void registerTourist(String url, Map bodyData, final TouristCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body bean comes from a Gson round trip of the map, so only keys that match
        // TouristParams.BodyBean fields are sent, though the sign covers the whole map.
        TouristParams tourPost = new TouristParams(SignUtils.getSign(bodyData),
                new TouristParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(bodyData), TouristParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        HttpLogger.d("onSucceed:       注册游客提交     " + gson.toJson(tourPost).toString());
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(tourPost).toString()));
        httpManager.requestWithToken(0, request,
                new OnResponseListener<String>() {
                    @Override
                    public void onStart(int what) {
                    }

                    @Override
                    public void onSucceed(int what, Response<String> response) {
                        HttpLogger.d("onSucceed:       注册游客     " + response.get().toString());
                        // A delivered response is not enough on its own: its body must also pass
                        // isSuccess before it is parsed into a TouristBean.
                        if (SpUtils.isSuccess(response.get().toString())) {
                            TouristBean tourBean = gson.fromJson(
                                    response.get().toString(), TouristBean.class);
                            callback.onSuccess(tourBean);
                        } else {
                            callback.onFail("请求失败了");
                        }
                    }

                    @Override
                    public void onFailed(int what, Response<String> response) {
                        callback.onFail("请求失败了");
                    }

                    @Override
                    public void onFinish(int what) {
                        callback.onFinish();
                    }
                });
    }
}
