/*
 * Posts a signed request whose reply is parsed into a VideoJtbBean and delivered to a JtbCallback.
 * requestJtb builds VideoJtbParams from a signature of the caller's map, the user id read through
 * SpUtils and the map itself, sends it URL-encoded through HttpManager.requestWithToken, and
 * forwards success, failure and finish events.
 */
package cn.com.jt11.trafficnews.plugins.video.data.request.jtb;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbBean;
import cn.com.jt11.trafficnews.plugins.video.data.bean.videojtb.VideoJtbParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Description: <http请求><br>
 */
public class JtbRequest {

    /**
     * Lint flags calls to this method from code that may run below API level 19.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestJtb(String url, Map map, final JtbCallback callback) {
        HttpManager manager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Gson converts the map to JSON and back into BodyBean, keeping only keys that match a
        // BodyBean field; SignUtils.sign sees the original map.
        VideoJtbParams body=new VideoJtbParams(SignUtils.sign(map),new VideoJtbParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(map), VideoJtbParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(body).toString()));

        // None of the listener methods read what, so the 0 passed here has no effect inside this
        // class.
        manager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {

                Logger.d("获取交通币:    +++   " + response.get().toString());
                // Only a body that passes SpUtils.isSuccess is parsed; otherwise the callback gets
                // a fixed message instead of the server's text.
                if(SpUtils.isSuccess(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), VideoJtbBean.class));
                }else{
                    callback.onFailure("请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        }) ;




    }
}
