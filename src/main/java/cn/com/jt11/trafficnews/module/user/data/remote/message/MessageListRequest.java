/*
 * Fetches the message list by wrapping the caller's parameters, a sign and the stored userId into
 * a StudyParamsUtils envelope, then posting it as URL-encoded JSON through HttpManager. Both the
 * outgoing JSON and the raw reply are logged. The anonymous HttpCallback maps a success reply to a
 * parsed MessageListBean, and a non-success reply or a transport failure to the fixed message
 * "请求失败了". The finish hook maps to onComplete; the caller's onStart is not called.
 */
package cn.com.jt11.trafficnews.module.user.data.remote.message;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.StudyParamsUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.message.MessageListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * des:消息列表
 */
public class MessageListRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void request(String url, Map param, MessageListCallback messageListCallback) {
        HttpManager mClient =  HttpManager.getInstance();
        Gson gson = new Gson();
        // The envelope class comes from the study plugin package and is also used by
        // MessageNumRequest; its BodyBean limits which param keys are sent, while the sign covers
        // all of them.
        StudyParamsUtils studyParams = new StudyParamsUtils(
                SignUtil.buildSign(param),
                new StudyParamsUtils.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(param), StudyParamsUtils.BodyBean.class));

        //请求体为URL编码后的JSON
        HttpRequest httpRequest = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("消息列表上传：：" + gson.toJson(studyParams).toString());
        httpRequest.setRequestBody(URLEncoder.encode(gson.toJson(studyParams).toString()));
        mClient.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                messageListCallback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("消息列表:    +++   " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The whole reply text is parsed into MessageListBean, so the bean must mirror
                    // the full response and not only its data part.
                    messageListCallback.onSuccess(gson.fromJson(response.get().toString(), MessageListBean.class));
                } else {
                    messageListCallback.onFailure("请求失败了");
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                messageListCallback.onFailure("请求失败了");
            }
        });
    }
}
