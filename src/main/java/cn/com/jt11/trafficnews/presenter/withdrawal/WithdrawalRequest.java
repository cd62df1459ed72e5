/*
 * Requests the user's withdrawal records with a signed POST and reports them through a
 * WithdrawalCallback. The request wrapper is built from UserCollectionParams types: a signature of
 * the caller's map, an oauth part with the stored user id, and a body copied from the map through
 * Gson. Its JSON is URL-encoded and queued on the shared HttpManager. The callbacks then map the
 * outcome onto onSuccess, onError and onComplete.
 */
package cn.com.jt11.trafficnews.presenter.withdrawal;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.collection.UserCollectionParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.withdrawalsrecord.WithdrawalsRecordBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @描述 ： 提现记录请求
 */
public class WithdrawalRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitWithdrawal(String url, Map map, final WithdrawalCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The signature is computed from the caller's map before it is converted into the body.
        String dataSign= SignUtil.buildSign(map);

        UserCollectionParams.OauthBean oauthBean=new UserCollectionParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // Only map keys that match UserCollectionParams.BodyBean fields survive the round trip, so
        // the body sent is shaped by that class.
        UserCollectionParams.BodyBean bodyBean=gson.fromJson(gson.toJson(map),UserCollectionParams.BodyBean.class);

        UserCollectionParams userCollectionParams=new UserCollectionParams(dataSign,oauthBean,bodyBean);

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The body is the URL-encoded JSON of the whole wrapper.
        request.setRequestBody(URLEncoder.encode(gson.toJson(userCollectionParams).toString()));
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("提现记录  :    +++   "+response.get().toString());
                // A successful body is parsed into WithdrawalsRecordBean. Any body that
                // SharedPrefs.isSuccessResponse rejects gets the fixed error text also used for
                // transport failures.
                if(SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), WithdrawalsRecordBean.class));
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                // onComplete is driven by the HTTP layer's finish event, independent of which
                // branch ran.
                callback.onComplete();
            }
        });
    }
}
