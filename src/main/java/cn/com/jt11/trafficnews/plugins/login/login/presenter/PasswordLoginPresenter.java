/*
 * Posts a request through LoginRequestModel and turns its encrypted reply into LoginCallback
 * calls. The body is AES-decrypted with AesUtil's key, logged, and tested with
 * SharedPrefs.isSuccessResponse. A success parses into a LoginBean for onLoginSuccess. A valid
 * non-success JSON body sends its resultCode to onLoginError, and an unparseable body or a failed
 * request sends code "1". The start and finish hooks only call the superclass.
 */
package cn.com.jt11.trafficnews.plugins.login.login.presenter;

import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.SimpleResponseListener;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.plugins.login.account.LoginCallback;
import cn.com.jt11.trafficnews.plugins.login.account.LoginRequestModel;
import cn.com.jt11.trafficnews.plugins.login.data.bean.login.LoginBean;

import com.google.gson.Gson;

import java.util.Map;

public class PasswordLoginPresenter {
    private LoginCallback callback;
    /**
     * One Gson per presenter, reused for every response of every call.
     */
    private final Gson gson;

    public PasswordLoginPresenter(LoginCallback callback) {
        this.callback = callback;
        gson = new Gson();
    }

    public void passwordLogin(String mUrl, Map<String, Object> jsonParams) {
        // A new request model for each call.
        LoginRequestModel loginRequestModel = new LoginRequestModel();

        loginRequestModel.postLoginRequest(mUrl, jsonParams, new SimpleResponseListener<String>() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                super.onSucceed(what, response);
                // The reply is decrypted before any check, so every test below runs on the plain
                // JSON text.
                String jsonData = AesUtil.decryptAes(response.get().toString(), AesUtil.SECRET_KEY);
                Logger.d("passwordLogin:    +++   " + jsonData);

                if (SharedPrefs.isSuccessResponse(jsonData)) {
                    callback.onLoginSuccess(gson.fromJson(jsonData, LoginBean.class));
                } else {
                    // Text that is not valid JSON falls back to "1", the same code a transport
                    // failure gives.
                    if (SharedPrefs.isValidJson(jsonData)) {
                        BaseRespBean baseRespBean = gson.fromJson(jsonData, BaseRespBean.class);
                        callback.onLoginError(baseRespBean.getResultCode());
                    } else {
                        callback.onLoginError("1");
                    }
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                super.onFailed(what, response);
                // Network or HTTP failure; no detail from the response is passed on, only "1".
                callback.onLoginError("1");
            }
        });
    }
}
