/*
 * Posts a signed request for withdrawal records and reports the reply through WithdrawalsCallback.
 * loadWithdrawalsRecords builds a UserCollectionParams envelope from a signature of the map, the
 * stored userId and the map's entries, sends it as a URL-encoded JSON POST body via
 * HttpManager.requestWithToken, and parses an accepted reply into a WithdrawalsRecordBean. A
 * rejected reply or a transport failure gives onError with a fixed message, onFinish follows the
 * HTTP layer's finish, and onStart is never called here.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.withdrawalsrecord;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class WithdrawalsRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadWithdrawalsRecords(String url, Map map, final WithdrawalsCallback callback){
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();

        // The envelope reuses UserCollectionParams, so only map entries whose keys match
        // UserCollectionParams.BodyBean fields reach the body, while SignUtils signs the full map.
        UserCollectionParams collectionParams = new UserCollectionParams(SignUtils.getSign(map),
                new UserCollectionParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), UserCollectionParams.BodyBean.class));

        Request request = new StringRequest(url, RequestMethod.POST);
        // The complete JSON text is URL-encoded as a single string with the platform default
        // charset, giving a body that is not raw JSON.
        request.setRequestBody(URLEncoder.encode(gson.toJson(collectionParams).toString()));

        // Request id 0 comes back as what in each listener method, and the listener here does not
        // read it.
        manager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                Logger.d("提现记录  :    +++   " + response.getResult().toString());
                // Parsing into WithdrawalsRecordBean happens only after isSuccess accepts the raw
                // text, so a reply the server marks as failed goes to onError instead.
                if(SpUtils.isSuccess(response.getResult().toString())) {
                    callback.onRecordsLoaded(gson.fromJson(response.getResult().toString(), WithdrawalsRecordBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // onFinish is relayed for every request, after either onRecordsLoaded or onError,
                // making it the place for callers to end loading state.
                callback.onFinish();
            }
        });


    }

}
