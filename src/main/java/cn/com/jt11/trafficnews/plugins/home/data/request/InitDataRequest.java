/*
 * Posts a signed, URL-encoded JSON envelope to the given URL and reports either a parsed
 * InitDataBean or an error message through InitDataCallback. The envelope holds a signature over
 * the caller's map, the stored user id, and the map itself re-read as the body type. The request
 * goes through HttpManager's token request. Only the success and failure listener events reach the
 * callback.
 */
package cn.com.jt11.trafficnews.plugins.home.data.request;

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
import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataBean;
import cn.com.jt11.trafficnews.plugins.home.data.bean.InitDataParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class InitDataRequest {

    public void requestInitData(String url, Map map, final InitDataCallback callback){


        HttpManager instance = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Round-tripping the map through JSON copies its entries into BodyBean fields: for
        // {"page":"1"} the body gets page "1" if BodyBean has that field, and Gson skips any key
        // with no matching field.
        InitDataParams initDataParams = new InitDataParams(SignUtils.sign(map),new InitDataParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),gson.fromJson(gson.toJson(map),InitDataParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        request.setRequestBody(URLEncoder.encode(gson.toJson(initDataParams).toString()));
        // The id 0 is passed back as what to each listener method and is not checked here.
        instance.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("请求微信 ： "+ response);
                // A delivered reply still counts as a failure when SpUtils.isSuccess rejects its
                // body, and both paths send the same message, so callers cannot tell them apart.
                if (SpUtils.isSuccess(response.get().toString())){
                    InitDataBean initDataBean = gson.fromJson(response.get().toString(), InitDataBean.class);
                    callback.onSuccess(initDataBean);
                }else {
                    callback.onFailure("请求失败了");
                }


            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
