/*
 * Posts a signed request for the stored user and hands the reply back as a FollowBean through
 * DeletePublishCallback. A DeletePublishParams envelope holds the signature of the caller's map,
 * the userId read from preferences, and a BodyBean that Gson copies from the map. The envelope is
 * serialized, URL-encoded and sent by HttpManager.requestWithToken. Only a reply that
 * SpUtils.isSuccess accepts is parsed. A rejected reply and a failed request both end in onError
 * with the same text, so callers cannot tell them apart.
 */
package cn.com.jt11.trafficnews.plugins.user.data.deletepublish;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.deletpublish.DeletePublishParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class DeletePublishRequester {
    /**
     * 发送post请求
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String urlstr
            , Map  params
            , final DeletePublishCallback callback){

        HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // userId is read on every call, so a change in the stored value applies to the next
        // request; a map key that BodyBean lacks is signed but not sent.
        final DeletePublishParams temp = new DeletePublishParams(SignUtils.sign(params),new DeletePublishParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(),"userId")),gson.fromJson(gson.toJson(params),DeletePublishParams.BodyBean.class));
        Request request = new StringRequest(urlstr, RequestMethod.POST);
        request.setBody(URLEncoder.encode(gson.toJson(temp).toString()));
        // The what code 0 comes back in every listener method and is ignored, since this listener
        // serves a single request.
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());
                if(SpUtils.isSuccess(response.get().toString())){
                    FollowBean returnModel = gson.fromJson(response.get().toString(), FollowBean.class);
                    callback.onSuccess(returnModel);
                }else{
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
