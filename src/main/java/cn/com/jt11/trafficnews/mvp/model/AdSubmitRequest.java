/*
 * Posts an ad-related request and reports a BillingBean back through BillingCallback. A sign is
 * built from the caller's map, and the same map is reshaped into the TouristParams body. The
 * stored userId goes into the oauth part, and the whole envelope is sent as URL-encoded JSON
 * through the shared HttpManager. Success, error and completion each reach the callback from the
 * response listener.
 */
package cn.com.jt11.trafficnews.mvp.model;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.bean.BillingBean;
import cn.com.jt11.trafficnews.data.bean.tourist.TouristParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class AdSubmitRequest {
    public void submitAd(String url, Map tMap, BillingCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson mGson = new Gson();
        String mSign = SignUtil.buildSign(tMap);
        // The map goes through toJson and back into BodyBean, so only keys named deviceId,
        // platformType, ratio or systemType reach the body, while the sign is built from the full
        // map.
        TouristParams adParams = new TouristParams(mSign, new TouristParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(),"userId")),
                mGson.fromJson(mGson.toJson(tMap), TouristParams.BodyBean.class));
        StringRequest httpRequest = new StringRequest(url, RequestMethod.POST);
        Logger.d("广告内容提交     " + mGson.toJson(adParams).toString());
        httpRequest.setDefineRequestBodyForJson(URLEncoder.encode(mGson.toJson(adParams).toString()));

        httpManager.add(0, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("广告内容：" + response.get().toString());
                // Only a body that SharedPrefs.isValidResponse accepts is parsed. Otherwise the
                // caller gets the same error text as for a transport failure, so it cannot tell
                // the two apart.
                if (SharedPrefs.isValidResponse(response.get().toString())) {
                    BillingBean tb = mGson.fromJson(response.get().toString(), BillingBean.class);
                    callback.onSuccess(tb);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
