/*
 * Sends a signed POST asking for withdrawal details and reports the result through
 * CashWithdrawalDetailsCallback. The payload combines three parts: a signature built from the
 * caller's params, the user id stored in preferences, and a body copied from the same params. The
 * payload is serialized to JSON, URL-encoded and queued on the shared HttpManager. A delivered
 * response is parsed into CashWithdrawalDetailsBean only when SharedPrefs.isSuccessResponse
 * accepts it.
 */
package cn.com.jt11.trafficnews.data.remote.api.user.cashwithdrawal;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CashWithdrawalDetailsRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchCashWithdrawalDetails(String url, Map<String, String> params, CashWithdrawalDetailsCallback cashWithdrawalDetailsCallback){
        final HttpManager httpManager  = HttpManager.getInstance();
        Gson gson = new Gson();
        // The signature and the body both come from the same params map. The body is built by a
        // JSON round trip, so each key fills the BodyBean field with the same name. For example,
        // if BodyBean declares only a field a, the map {a=1, b=2} gives a = "1" and b is dropped
        // by Gson. The user id is read from preferences each time this method is called.
        CashWithdrawalDetailsParams cashWithdrawalDetailsParams = new CashWithdrawalDetailsParams(SignUtil.buildSign(params),new CashWithdrawalDetailsParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(params), CashWithdrawalDetailsParams.BodyBean.class));
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        // The whole JSON text is URL-encoded into the body, so the server receives percent-encoded
        // JSON rather than raw JSON.
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(cashWithdrawalDetailsParams).toString()));
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // onComplete is forwarded from the HTTP layer's finish event and is separate from
                // the success or error call.
                cashWithdrawalDetailsCallback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                //获取成功
                HttpLogger.d("提现详情  :    +++   " + response.get().toString());
                // A response the transport delivers can still be a rejection. Only bodies that
                // pass isSuccessResponse are parsed; any other body becomes an error.
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    CashWithdrawalDetailsBean cashWithdrawalDetailsBean = gson.fromJson(response.get().toString(),CashWithdrawalDetailsBean.class);
                    cashWithdrawalDetailsCallback.onSuccess(cashWithdrawalDetailsBean);
                }else {
                    cashWithdrawalDetailsCallback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failures and rejected responses report the same fixed message, so the
                // string alone does not tell the caller which one happened.
                cashWithdrawalDetailsCallback.onError("请求失败了");
            }
        });
    }
}
