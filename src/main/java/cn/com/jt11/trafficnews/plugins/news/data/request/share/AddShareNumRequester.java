/*
 * Reports a share to the server with one signed POST, and the caller gets no result back. The body
 * is built the same way as for the other requests here: a signature of the caller's map, the
 * stored userId, and the map converted to a BodyBean, JSON-encoded and then URL-encoded. The reply
 * is only logged, and a failed request ends silently.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.share;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.addsharenum.AddShareNumParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Has no state; each call builds its own HttpManager reference and Gson instance.
 */
public class AddShareNumRequester {
    /**
     * 上报分享
     */
    public void postShareNum(String requestUrl,Map postParams){
        HttpManager httpManager=HttpManager.getInstance();
        Gson gson=new Gson();
        // Keys in postParams with no matching BodyBean field are dropped by the JSON round trip,
        // although the signature is still computed over them.
        AddShareNumParams params = new AddShareNumParams(
                SignUtils.getSign(postParams),
                new AddShareNumParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),
                        "userId")),
                gson.fromJson(gson.toJson(postParams), AddShareNumParams.BodyBean.class));
        Request request =
                new StringRequest(requestUrl,RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // Every listener method is empty except onSucceed, which only logs the reply, so neither
        // success nor failure reaches the caller.
        httpManager.requestWithToken(0, request, new HttpListener<String>() {

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onFinish(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onSucceed:       分享     " + response.get().toString());
            }

            @Override
            public void onFailed(int what, Response<String> response) {
            }
        });
    }
}
