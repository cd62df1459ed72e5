/*
 * Sets the account password through a POST whose body and response are both AES-encrypted, and
 * reports the result through a FollowCallback. The map is signed with the salted variant, then
 * copied into a SetPasswordParams envelope together with the stored userId. The envelope's JSON is
 * encrypted with AesUtil.SECRET_KEY and sent as the body without URL-encoding. The response is
 * decrypted with the same key before SharedPrefs.isSuccessResponse checks it, and an accepted
 * response is parsed into a FollowBean.
 */
package cn.com.jt11.trafficnews.feature.user.data.remote.setpassword;

import android.os.Build;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.setpassword.SetPasswordParams;

import com.google.gson.Gson;

import java.util.Map;

public class SetPasswordRequester {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void setPassword(String url, Map map, final FollowCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The salted sign is computed over the raw map before that map is copied into the body.
        String sign = SignUtil.buildSignWithSalt(map);
        // Gson moves map entries into BodyBean by key name, and keys that match no field are
        // dropped from the body.
        SetPasswordParams params = new SetPasswordParams(sign, new SetPasswordParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), SetPasswordParams.BodyBean.class));
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("设置密码上传:    +++   ");
        // Request body and response are AES-encrypted
        try {
            // The ciphertext replaces the URL-encoded JSON that the other requesters send.
            request.setRequestBody(AesUtil.encryptAes(gson.toJson(params), AesUtil.SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The 0 is returned as what to each handler, and none of them read it.
        httpManager.enqueue(0,request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                // Driven by the finish event, separately from onSuccess or onError.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                // Decryption uses the same key as the request, and every later step works on the
                // decrypted text, never on the raw body.
                String decryptAesStr = AesUtil.decryptAes(response.get().toString(), AesUtil.SECRET_KEY);
                HttpLogger.d("" + decryptAesStr);
                if (SharedPrefs.isSuccessResponse(decryptAesStr)) {
                    callback.onSuccess(gson.fromJson(decryptAesStr, FollowBean.class));
                } else {
                    // A rejected response reports an empty message, the same as a transport
                    // failure.
                    callback.onError("");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
