/*
 * Fetches the user's exchange records with a signed POST and reports them through an
 * ExchangeCallback. The caller's map is used twice: once for the signature and once, through a
 * Gson round trip, as the ExchangeRecordParams body. Both are combined with an oauth part holding
 * the stored user id. The JSON of that wrapper is URL-encoded, queued on the shared HttpManager,
 * and the HTTP callbacks are mapped onto onSuccess, onError and onComplete.
 */
package cn.com.jt11.trafficnews.presenter.exchange;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.exchangerecord.ExchangeRecordParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @描述 ： 兑换记录请求
 */
public class ExchangeRecordRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void queryExchangeRecords(String url, Map map, final ExchangeCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The signature is built from the map as the caller passed it, before any conversion.
        String dataSign= SignUtil.buildSign(map);

        ExchangeRecordParams.OauthBean oauthBean=new ExchangeRecordParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // Map keys with no matching BodyBean field are ignored by Gson during the round trip.
        ExchangeRecordParams.BodyBean bodyBean=gson.fromJson(gson.toJson(map),ExchangeRecordParams.BodyBean.class);

        ExchangeRecordParams exchangeRecordParams=new ExchangeRecordParams(dataSign,oauthBean,bodyBean);

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        // The body is the URL-encoded JSON of the whole wrapper: signature, oauth user id and
        // body.
        request.setRequestBody(URLEncoder.encode(gson.toJson(exchangeRecordParams).toString()));
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("收藏喜欢  :    +++   "+response.get().toString());
                // A response that SharedPrefs.isSuccessResponse rejects gives the same fixed error
                // text as a transport failure, so callers cannot tell the two apart.
                if(SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), ExchangeRecordBean.class));
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }

            // onComplete comes from the HTTP layer's finish event, so the caller gets it whichever
            // branch ran.
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }
        });
    }
}
