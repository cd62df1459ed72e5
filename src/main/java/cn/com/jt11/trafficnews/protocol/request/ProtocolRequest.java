/*
 * Fetches protocol content with a GET request and reports either the parsed ProtocolBean or a
 * fixed failure text to a ProtocolCallback. The params go as plain request parameters, with no
 * signature or user id. The anonymous HttpCallback checks the body's own success flag before
 * parsing, and its onFinish forwards onComplete.
 */
package cn.com.jt11.trafficnews.protocol.request;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.home.data.bean.protocol.ProtocolBean;

import com.google.gson.Gson;

import java.util.Map;

public class ProtocolRequest {

    @RequiresApi(api = 19)
    public void requestProtocol(String mUrl,Map params,final ProtocolCallback callback){
        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();

        HttpRequest request = new HttpRequest(mUrl, RequestMethod.GET);
        // Each map entry becomes one request parameter. For example, {type: 1} adds type=1.
        // String.valueOf turns a null key or value into the text "null" rather than throwing.
        for (Object key : params.keySet()) {
            request.add(String.valueOf(key), String.valueOf(params.get(key)));
        }
        // The parameters are already added at this point, so the logged URL reflects the full
        // request.
        HttpLogger.d("用户协议提交:    +++   " + request.getUrl());
        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("用户协议:    +++   " + response.get().toString());

                // The body carries its own success flag
                if(SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The body is parsed into ProtocolBean only when the success flag passes.
                    // Otherwise the caller gets the fixed failure text.
                    callback.onProtocolLoaded(gson.fromJson(response.get().toString(), ProtocolBean.class));
                }else{
                    callback.showMessage("请求失败了");
                }

            }

            // A transport failure yields the same text as a rejected body, so callers cannot tell
            // the two cases apart.
            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.showMessage("请求失败了");
            }
        });
    }
}
