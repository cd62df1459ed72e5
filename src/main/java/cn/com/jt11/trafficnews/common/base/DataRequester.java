/*
 * Builds signed POST requests and turns the replies into typed callbacks. Both methods wrap the
 * parameters in a BaseBean with a signature and an OauthBean, serialize it with Gson and queue it
 * on the shared HttpManager. post URL-encodes the JSON body, while postEncrypted encrypts the body
 * and decrypts the reply. A reply that passes the success check is parsed into the caller's class.
 * Other valid JSON is read as a BaseRespBean for its code and description, and anything else
 * reports code "1".
 */
package cn.com.jt11.trafficnews.common.base;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseBean;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.data.bean.OauthBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class DataRequester<T> {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void post(final String url, Map paramsMap, final Class<T> clz, final RequestCallback<T> callback) {
        final HttpManager httpAction = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature is built from the original map. The map is then round-tripped through Gson
        // into a plain Map, so number values come back as Doubles: an Integer 5 becomes 5.0.
        BaseBean baseBean = new BaseBean(
                SignUtil.buildSign(paramsMap)
                , new OauthBean()
                , gson.fromJson(gson.toJson(paramsMap), Map.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d(url + "" + gson.toJson(baseBean).toString());
        // The one-argument URLEncoder.encode uses the platform default charset and escapes the
        // whole JSON text, so {"a":1} is sent as %7B%22a%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(baseBean).toString()));
        httpAction.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {
                callback.onErrorCode(what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                String baseRespBeanEncry = response.get().toString();
                HttpLogger.d(url + "" + baseRespBeanEncry);
                // The raw reply is tested before parsing. A Gson error while parsing into clz is
                // not caught here, unlike in postEncrypted.
                if (SharedPrefs.isSuccessResponse(baseRespBeanEncry)) {
                    callback.onSuccess(gson.fromJson(baseRespBeanEncry, clz));
                } else {
                    if (SharedPrefs.isValidJson(baseRespBeanEncry)) {
                        // The reply is parsed twice, once to read the code and once to read the
                        // description.
                        callback.onFailure(gson.fromJson(baseRespBeanEncry, BaseRespBean.class).getResultCode(),
                                gson.fromJson(baseRespBeanEncry, BaseRespBean.class).getResultDesc());
                    } else {
                        ToastUtils.showLong("");
                        callback.onFailure("1", "");
                    }

                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                // Transport failures report the fixed code "1" with an empty message, the same as
                // a reply that is not JSON.
                ToastUtils.showLong("");
                callback.onFailure("1", "");
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postEncrypted(final String url, Map paramsMap, final Class<T> clz, boolean isSign, final RequestCallback<T> callback) {
        final HttpManager httpAction = HttpManager.getInstance();
        final Gson gson = new Gson();
        String mSalt;
        // true selects the salted signature builder; false uses the same unsigned-salt signature
        // as post.
        if (isSign) {
            mSalt = SignUtil.buildSignWithSalt(paramsMap);
        } else {
            mSalt = SignUtil.buildSign(paramsMap);
        }
        BaseBean baseBean = new BaseBean(
                mSalt
                , new OauthBean()
                , gson.fromJson(gson.toJson(paramsMap), Map.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d(url + "" + gson.toJson(baseBean).toString());
        // the body is AES-encrypted with the native key (SECRET_KEY)
        try {
            request.setRequestBody(AesUtil.encryptAes(gson.toJson(baseBean), AesUtil.SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        httpAction.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {
                callback.onErrorCode(what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                String baseRespBeanEncry = response.get().toString();
                // The reply is decrypted with the same key before any check, so the success test
                // and parsing work on the plaintext JSON.
                String baseRespBean = AesUtil.decryptAes(baseRespBeanEncry, AesUtil.SECRET_KEY);
                HttpLogger.d(url + "" + baseRespBean);
                if (SharedPrefs.isSuccessResponse(baseRespBean)) {
                    // If parsing into clz fails, the error is logged and a toast is shown, but
                    // neither onSuccess nor onFailure runs for this reply.
                    try {
                        callback.onSuccess(gson.fromJson(baseRespBean, clz));
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtils.showLong("");
                        HttpLogger.d(url + "" + e);
                    }
                } else {
                    if (SharedPrefs.isValidJson(baseRespBean)) {
                        callback.onFailure(gson.fromJson(baseRespBean, BaseRespBean.class).getResultCode(),
                                gson.fromJson(baseRespBean, BaseRespBean.class).getResultDesc());
                    } else {
                        ToastUtils.showLong("");
                        callback.onFailure("1", "");
                    }

                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                ToastUtils.showLong("");
                callback.onFailure("1", "");
            }
        });
    }
}
