/*
 * Submits the user's channel selection and returns the server's channel data as a ChannelBean. The
 * parameter map is signed, joined with the stored userId and mapped into
 * SubmitChannelParams.BodyBean through a Gson round trip. The envelope is logged, serialised,
 * URL-encoded and posted through HttpManager with a token, and the reply is parsed only when
 * SpUtils.isSuccess accepts it.
 */
package cn.com.jt11.trafficnews.plugins.news.data.request.submitchannel;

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
import cn.com.jt11.trafficnews.plugins.news.data.bean.channel.ChannelBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.submitchannel.SubmitChannelParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class SubmitChannelRequest {

    /**
     * The annotation limits this method to API 19 (KitKat) and above, so callers on older levels
     * get a lint error rather than a runtime check.
     */
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void submitChannel(String url, Map requestParams, final SubmitChannelCallback callback) {
        HttpManager instance = HttpManager.getInstance();
        final Gson gson = new Gson();
        SubmitChannelParams params = new SubmitChannelParams(
                SignUtils.sign(requestParams),
                new SubmitChannelParams.OauthBean(SpUtils.getString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(requestParams), SubmitChannelParams.BodyBean.class));
        Request request = new StringRequest(url, RequestMethod.POST);
        // The envelope is serialised twice, once for the log and once for the body; both give the
        // same JSON because params does not change between them.
        Logger.d("保存频道提交的内容：" + gson.toJson(params).toString());
        request.setJsonBody(URLEncoder.encode(gson.toJson(params).toString()));
        instance.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int i) {

            }

            @Override
            public void onFinish(int i) {
                callback.onFinish();
            }

            @Override
            public void onSucceed(int i, Response<String> response) {
                Logger.d("提交频道:    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    // The reply is parsed as a ChannelBean, so a successful submit hands the
                    // caller channel data in the same type the channel-list callback receives.
                    ChannelBean newsBean = gson.fromJson(response.get().toString(), ChannelBean.class);
                    callback.onSuccess(newsBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int i, Response<String> response) {
                callback.onError("请求失败了");
            }
        });

    }
}
