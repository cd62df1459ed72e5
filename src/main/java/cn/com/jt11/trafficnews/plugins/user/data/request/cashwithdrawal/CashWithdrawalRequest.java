/*
 * Loads withdrawal details with a signed POST and reports the result through a
 * CashWithdrawalCallback. The caller's map is signed, then wrapped with the user id kept under
 * "userId" into a CashWithdrawalDetailsParams envelope. The envelope is sent URL-encoded through
 * HttpManager.requestWithToken. The listener maps the reply onto onSuccess, onError and onFinish.
 */
package cn.com.jt11.trafficnews.plugins.user.data.request.cashwithdrawal;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.cashwithdrawaldetails.CashWithdrawalDetailsParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**提现详情数据接口请求*/

public class CashWithdrawalRequest {

    /**
     * Lint requires API 19 (KitKat) or later for callers.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void loadCashWithdrawalDetails(String api, Map params, final CashWithdrawalCallback callback) {
        final HttpManager manager= HttpManager.getInstance();
        final Gson gson = new Gson();
        String sign= SignUtils.getSign(params);
        // The map is converted to BodyBean by a Gson round trip, so keys without a matching
        // BodyBean field are dropped from the body but still count in the signature.
        CashWithdrawalDetailsParams cashWithdrawalDetailsParams=new CashWithdrawalDetailsParams(sign,new CashWithdrawalDetailsParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params), CashWithdrawalDetailsParams.BodyBean.class));
        Request<String> request= new StringRequest(api, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(cashWithdrawalDetailsParams).toString()));
        // The request code 0 is fixed, and the listener ignores its what argument.
        manager.requestWithToken(0, request, new HttpListener<String>() {
            // Nothing is forwarded here; the callback's onStart is not called by this class.
            @Override
            public void onStart(int what) {
            }
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("提现详情  :    +++   "+response.get().toString());
                // The body text is checked by SpUtils.isResponseSuccess first; only an accepted
                // body is parsed into CashWithdrawalDetailsBean, and any other reply becomes an
                // error.
                if (SpUtils.isResponseSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(),CashWithdrawalDetailsBean.class));
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The same fixed message as a rejected reply, so the callback cannot tell the two
                // failures apart.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }

}
