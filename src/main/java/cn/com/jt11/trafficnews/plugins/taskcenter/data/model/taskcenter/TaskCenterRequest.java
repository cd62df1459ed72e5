/*
 * Loads task-center data through a signed, token-authenticated POST and reports the result through
 * TaskCenterCallback. postTaskCenter builds a TaskCenterParams envelope from the map's signature,
 * the user id stored under "userId" and a body copied from the map. The envelope is serialised
 * with Gson, URL-encoded as the request body and sent through HttpManager. A reply accepted by
 * SpUtils.isSuccess is parsed into TaskCenterBean; anything else turns into an error message.
 */
package cn.com.jt11.trafficnews.plugins.taskcenter.data.model.taskcenter;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterBean;
import cn.com.jt11.trafficnews.plugins.taskcenter.data.bean.taskcenter.TaskCenterParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 任务中心
 */
public class TaskCenterRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void postTaskCenter(String url, Map map, final TaskCenterCallback callback) {
        HttpManager m = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The body is the map's JSON read back as TaskCenterParams.BodyBean, so only keys that
        // match its fields are carried, although the signature covers the whole map.
        TaskCenterParams params = new TaskCenterParams(SignUtils.sign(map),
                new TaskCenterParams.OauthBean(SpUtils.getValue(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), TaskCenterParams.BodyBean.class));
        Request req = new StringRequest(url, RequestMethod.POST);
        req.setRequestBody(URLEncoder.encode(gson.toJson(params).toString()));
        // The listener does not use the what argument, and its empty onStart leaves the callback's
        // onStart uncalled.
        m.requestWithToken(0, req, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("任务中心  :    +++   " + response.get().toString());
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), TaskCenterBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // A failed request and a reply rejected by isSuccess give the same fixed message.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }
}
