/*
 * POSTs a signed envelope to the given URL and reports the reply to a UserInformationCallback as a
 * UserInformationBean. The envelope holds a signature over the caller's map, the stored userId,
 * and a BodyBean converted from the map. It is logged, URL-encoded and queued on the HttpManager
 * from getInstance. Unlike the other fetchers, failures carry a result code: a rejected body that
 * is still valid JSON gives the server's own code and description, and a non-JSON body or a failed
 * request gives "1" with a fixed message. onFinish maps to onComplete.
 */
package cn.com.jt11.trafficnews.userinfo;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserInformationParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class UserInformationFetcher {

    @RequiresApi(api = 19)
    public void loadUserInformation(String mUrl, Map map, UserInformationCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // buildSign covers the whole map, while the body keeps only keys that match
        // UserInformationParams.BodyBean fields after the Gson round trip.
        UserInformationParams userInformationParams = new UserInformationParams(SignUtil.buildSign(map), new UserInformationParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserInformationParams.BodyBean.class));
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        // Logs the complete outgoing envelope before it is URL-encoded for setDefineRequestBodyForJson.
        Logger.d("获取个人信息上传：" + gson.toJson(userInformationParams).toString());
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(userInformationParams).toString()));

        // what is always 0 here, and the listener never reads it.
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:     请求用户信息+++   " + response.get().toString());

                // Three outcomes follow. An accepted body becomes a UserInformationBean. A
                // rejected but valid JSON body passes on its own result code. Anything else falls
                // back to the fixed "1" failure.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    UserInformationBean resultBean = gson.fromJson(response.get().toString(), UserInformationBean.class);
                    callback.onSuccess(resultBean);
                } else {
                    // A rejected body is only parsed as BaseRespBean after isValidJson accepts it.
                    // getResultCode and getResultDesc then reach onFailure unchanged.
                    if (SharedPrefs.isValidJson(response.get().toString())) {
                        BaseRespBean resultBean = gson.fromJson(response.get().toString(), BaseRespBean.class);
                        callback.onFailure(resultBean.getResultCode(), resultBean.getResultDesc());
                    } else {
                        // A body that is not valid JSON cannot be read as BaseRespBean, so the
                        // fixed code "1" and message are reported.
                        callback.onFailure("1", "请求失败了");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // onFailed reports the same "1" code as the non-JSON case.
                callback.onFailure("1", "请求失败了");
            }
        });
    }
}
