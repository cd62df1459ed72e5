/*
 * POSTs a signed request to the given URL and delivers the reply to a SunIncomeCallback as a
 * SunIncomeBean. The request envelope reuses HomePageParams. It carries SignUtil's signature over
 * the caller's map, an OauthBean with the stored userId, and the map converted into
 * HomePageParams.BodyBean. The envelope is serialized with Gson and URL-encoded as the body, then
 * queued on the HttpManager from getInstance. The listener maps a body accepted by
 * isSuccessResponse to onSuccess and every other outcome to onError with a fixed message. onFinish
 * becomes onComplete.
 */
package cn.com.jt11.trafficnews.sunincome;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.homepage.HomePageParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.sunincome.SunIncomeBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SunIncomeFetcher {

    @RequiresApi(api = 19)
    public void loadSunIncome(String mUrl, Map map, SunIncomeCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Signature and body come from the same map. Converting that map through Gson into
        // HomePageParams.BodyBean keeps only keys that match its fields.
        HomePageParams homePageParams = new HomePageParams(SignUtil.buildSign(map), new HomePageParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), HomePageParams.BodyBean.class));
        // As an example of the encoding, a JSON string such as {"a":"b c"} is sent as
        // %7B%22a%22%3A%22b+c%22%7D. URLEncoder.encode escapes braces, quotes and colons and turns
        // spaces into '+', using the platform default charset.
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // The whole JSON envelope is URL-encoded before being passed to setDefineRequestBodyForJson.
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(homePageParams).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete comes only from onFinish. onSucceed and onFailed each report the
                // result itself.
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("晒收入:    +++   " + response.get().toString());
                // Only a body accepted by isSuccessResponse is parsed. Any other body gets the
                // same fixed error as onFailed.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    SunIncomeBean resultBean = gson.fromJson(response.get().toString(), SunIncomeBean.class);
                    callback.onSuccess(resultBean);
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
