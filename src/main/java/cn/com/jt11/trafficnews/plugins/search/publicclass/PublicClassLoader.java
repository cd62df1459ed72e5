/*
 * Runs an encrypted public-class search: the signed PublicClassParams envelope is serialized to
 * JSON and AES-encrypted with AesUtil.SECRET_KEY as the request body. The response is decrypted
 * with the same key before it is logged, checked with SharedPrefs.isSuccessResponse and parsed
 * into PublicClassBean. A rejected response is parsed a second time as BaseRespBean so the
 * server's result code can reach the callback. Transport failures report the code "1", and
 * onComplete comes from the listener's onFinish.
 */
package cn.com.jt11.trafficnews.plugins.search.publicclass;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassBean;
import cn.com.jt11.trafficnews.plugins.search.data.bean.publicclass.PublicClassParams;

import com.google.gson.Gson;

import java.util.Map;

/**
 * description：搜索公开课加载器
 * <br> 请求体加密提交，返回数据解密后解析
 */
public class PublicClassLoader {
    /**
     * 获取公开课搜索列表
     */
    public void loadPublicClasses(String url, Map map, final PublicClassCallback callback) {
        HttpManager homeHttpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The variable named newsParams holds a PublicClassParams; its body keeps only map keys
        // that match PublicClassParams.BodyBean fields, while the signature uses the full map.
        PublicClassParams newsParams = new PublicClassParams(SignUtil.buildSign(map), new PublicClassParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")), gson.fromJson(gson.toJson(map), PublicClassParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // Logs the envelope before encryption, the only place its plain JSON appears.
        HttpLogger.d("公开课搜索列表提交数据  : " + gson.toJson(newsParams).toString());
        try {
            // Unlike the other search loaders, the body is AES ciphertext of the JSON rather than
            // its URL-encoded form.
            request.setDefineRequestBodyForJson(AesUtil.encryptAes(gson.toJson(newsParams), AesUtil.SECRET_KEY));
        } catch (Exception e) {
            e.printStackTrace();
        }
        homeHttpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Both the success check and the Gson parsing below work on the decrypted text,
                // never on the raw ciphertext.
                String s = AesUtil.decryptAes(response.get().toString(), AesUtil.SECRET_KEY);
                HttpLogger.d("公开课搜索列表  : " + s);
                if (SharedPrefs.isSuccessResponse(s)) {
                    callback.onSuccess(gson.fromJson(s, PublicClassBean.class));
                } else {
                    // The decrypted failure body is read as BaseRespBean only to pass its result
                    // code on, with the fixed message in place of any server text.
                    BaseRespBean baseRespBean = gson.fromJson(s, BaseRespBean.class);
                    callback.onFailure(baseRespBean.getResultCode(),"请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A transport failure has no server body, so the fixed code "1" stands in for the
                // result code.
                callback.onFailure("1","请求失败了");
            }
        });
    }
}
