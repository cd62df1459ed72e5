/*
 * Posts a signed JSON envelope to the supplied URL and returns the reply to a CityCallback as a
 * CityBean. loadCity wraps the caller's map in UserInformationParams. These are the same params
 * UserInformationFetcher uses: a signature over the map, an OauthBean with the stored userId, and
 * a BodyBean read back from the map's JSON. It URL-encodes the envelope and queues it on the
 * HttpManager from getInstance. The listener gives onSuccess for a body accepted by
 * isSuccessResponse and onError with one fixed message for every other outcome. onFinish is
 * forwarded as onComplete.
 */
package cn.com.jt11.trafficnews.userinfo;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.CityBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CityFetcher {
    @RequiresApi(api = 19)
    public void loadCity(String url, Map map, CityCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Only map keys that match UserInformationParams.BodyBean fields survive the Gson round
        // trip into the body, although buildSign covers every key.
        UserInformationParams userInformationParams = new UserInformationParams(SignUtil.buildSign(map), new UserInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserInformationParams.BodyBean.class));
        StringRequest httpRequest = new StringRequest(url, RequestMethod.POST);
        // The envelope JSON is URL-encoded before setDefineRequestBodyForJson receives it.
        httpRequest.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(userInformationParams).toString()));
        // The request is queued with what set to 0. The listener ignores what in all four methods.
        httpManager.add(0, httpRequest, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is tied to onFinish alone.
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                // Only a body accepted by isSuccessResponse becomes a CityBean. Any other body
                // reports the same message as onFailed.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    CityBean cityBean = gson.fromJson(response.get().toString(), CityBean.class);
                    callback.onSuccess(cityBean);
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
