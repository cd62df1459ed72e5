/*
 * Builds a signed, AES-encrypted JSON POST from a caller's map, queues it on the shared
 * HttpManager, and decrypts the reply before parsing it into a VideoJtbBean. The body wraps three
 * parts: a salted signature of the raw map, the stored userId, and the map re-read as a body bean.
 * Results reach the caller only through the supplied callback: onSuccess or onFailure from the
 * result handlers, and onComplete from the listener's finish hook.
 */
package cn.com.jt11.trafficnews.data.remote.videojtb;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbParams;

import com.google.gson.Gson;

import java.util.Map;

public class VideoJtbRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestVideoJtb(String url,
                                Map bodyBean, final VideoJtbCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signing call gets the raw map as passed in. The body goes through a Gson round trip
        // (map to JSON to BodyBean), so map keys with no matching BodyBean field are dropped from
        // the sent body but still reach the signing call.
        VideoJtbParams videoListParams =
                new VideoJtbParams(SignUtil.
                        buildSignWithSalt(bodyBean),
                        new VideoJtbParams.OauthBean(
                                SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                        gson.fromJson(gson.toJson(bodyBean), VideoJtbParams.BodyBean.class));
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        Logger.d("" + gson.toJson(videoListParams).toString());
        try {
            // The whole envelope JSON is encrypted and set as the request body; onSucceed decrypts
            // the reply with the same key, so both directions use this scheme.
            request.setDefineRequestBodyForJson(AesUtil.encryptAes(gson.toJson(videoListParams),
                    AesUtil.SECRET_KEY));
        } catch (Exception e) {
            // If encryption throws, only the trace is printed and the request is still queued
            // below without a body set here.
            e.printStackTrace();
        }
        // The 0 passed here comes back as i in each handler, and none of them read it.
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int i) {
                callback.onComplete();
            }

            @Override
            public void onSucceed(int i, Response<String> httpResponse) {
                // Decryption comes first; the success check and the Gson parse both run on the
                // decrypted text, not on the raw reply.
                String decryptDatas = AesUtil.decryptAes(httpResponse.get().toString(),
                        AesUtil.SECRET_KEY);
                Logger.d("" + decryptDatas);
                // A reply that decrypts but fails the shared success check reaches onFailure with
                // an empty message, the same as a transport failure in onFailed, so callers cannot
                // tell the two apart by msg.
                if (SharedPrefs.isSuccessResponse(decryptDatas)) {
                    VideoJtbBean bean = gson.fromJson
                            (decryptDatas, VideoJtbBean.class);
                    callback.onSuccess(bean);
                } else {
                    callback.onFailure("");
                }
            }

            @Override
            public void onFailed(int i, Response<String> httpResponse) {
                callback.onFailure("");
            }

            @Override
            public void onStart(int i) {
            }
        });
    }
}
