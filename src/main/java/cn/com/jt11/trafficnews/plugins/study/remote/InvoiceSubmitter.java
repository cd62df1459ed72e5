/*
 * Builds a signed invoice request and posts it through HttpManager. The body bean is made by
 * converting the param map to JSON and back with Gson. It is then wrapped with a signature from
 * SignUtil and an oauth block holding the stored user id. When encrypted is true, the JSON is
 * AES-encrypted with AesUtil.SECRET_KEY and the reply is decrypted with the same key before
 * parsing; otherwise the JSON is URL-encoded.
 */
package cn.com.jt11.trafficnews.plugins.study.remote;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.InvoiceDetailBean;
import cn.com.jt11.trafficnews.plugins.study.data.bean.wxpay.SubmitInvoiceParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class InvoiceSubmitter {
    @RequiresApi(api = 19)
    public void submit(String url,
                       Map param,
                       Map sign,
                       boolean encrypted,
                       InvoiceCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();

        Gson gson = new Gson();
        // The signature comes only from the separate sign map, not from param.
        String signStr = SignUtil.buildSign(sign);
        // Reads userId from SharedPrefs on each call, so the oauth block follows the currently
        // stored user.
        SubmitInvoiceParams.OauthBean oauthBean = new SubmitInvoiceParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // The round trip through JSON maps each map key onto the matching BodyBean field; Gson
        // skips keys that have no matching field.
        SubmitInvoiceParams.BodyBean bodyBean = gson.fromJson(gson.toJson(param), SubmitInvoiceParams.BodyBean.class);
        SubmitInvoiceParams params = new SubmitInvoiceParams(signStr, oauthBean, bodyBean);


        HttpRequest httpRequest = new HttpRequest(
                url,
                RequestMethod.POST);

        // Logs the plain JSON before any encryption.
        HttpLogger.d("提交发票信息上传：：" + gson.toJson(params).toString());


        if (encrypted) {
            try {
                String secretKey = AesUtil.SECRET_KEY;
                String crypt = AesUtil.encryptAes(gson.toJson(params), secretKey);
                httpRequest.setRequestBody(crypt);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The one-argument URLEncoder.encode encodes with the platform default charset.
            String encodeStr = URLEncoder.encode(gson.toJson(params).toString());
            httpRequest.setRequestBody(encodeStr);
        }
        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int i) {
                callback.onComplete();
            }

            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, HttpResponse<String> httpResponse) {
                String response = httpResponse.get().toString();
                // The encrypted flag of the outer call also decides decryption, so the reply must
                // use the same scheme as the request.
                if (encrypted) {
                    String secretKey = AesUtil.SECRET_KEY;
                    response = AesUtil.decryptAes(response, secretKey);
                }
                HttpLogger.d("提交发票信息:    +++   " + response);
                // A success response and any other valid JSON are both parsed into
                // InvoiceDetailBean and passed to onSuccess, leaving the caller to inspect the
                // bean; only text that is not valid JSON reaches onFailure.
                if (SharedPrefs.isSuccessResponse(response)) {
                    InvoiceDetailBean invoiceDetailBean = gson.fromJson(response, InvoiceDetailBean.class);
                    callback.onSuccess(invoiceDetailBean);
                } else if (SharedPrefs.isValidJson(response)) {
                    InvoiceDetailBean invoiceDetailBean = gson.fromJson(response, InvoiceDetailBean.class);
                    callback.onSuccess(invoiceDetailBean);
                } else {
                    callback.onFailure("1");
                }
            }

            @Override
            public void onFailed(int i, HttpResponse<String> httpResponse) {
                // Transport failures and replies that cannot be parsed both report "1" as the
                // message.
                callback.onFailure("1");
            }
        });
    }
}
