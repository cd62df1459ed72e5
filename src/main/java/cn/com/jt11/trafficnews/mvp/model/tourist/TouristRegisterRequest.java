/*
 * Posts a tourist registration and returns a TouristBean through TouristCallback. The map is
 * signed, converted into the TouristParams body, and combined with the userId saved in
 * SharedPrefs. The envelope is then posted as URL-encoded JSON through the shared HttpManager, and
 * both the submitted envelope and the raw response are logged.
 */
package cn.com.jt11.trafficnews.mvp.model.tourist;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristBean;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class TouristRegisterRequest {
    public void registerTourist(String url, Map tMap, TouristCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson mGson = new Gson();
        String mSign = SignUtil.buildSign(tMap);
        // The body is built the same way as in AdSubmitRequest: only the deviceId, platformType,
        // ratio and systemType keys from the map reach it, while the sign uses the whole map.
        TouristParams adParams = new TouristParams(mSign, new TouristParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                mGson.fromJson(mGson.toJson(tMap), TouristParams.BodyBean.class));
        StringRequest httpRequest = new StringRequest(url, RequestMethod.POST);
        Logger.d("onSucceed:       注册游客提交     " + mGson.toJson(adParams).toString());
        httpRequest.setDefineRequestBodyForJson(URLEncoder.encode(mGson.toJson(adParams).toString()));
        httpManager.add(0, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete fires from the finish event, separately from onSuccess or onError,
                // and the callback's onStart is never called by this method.
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:       注册游客     " + response.get().toString());
                // An invalid response body and a transport failure both send the error text "1"
                // instead of a message, so callers see one code for every failure.
                if (SharedPrefs.isValidResponse(response.get().toString())) {
                    TouristBean tb = mGson.fromJson(response.get().toString(), TouristBean.class);
                    callback.onSuccess(tb);
                } else {
                    callback.onError("1");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("1");
            }
        });
    }
}
