package cn.com.jt11.trafficnews.plugins.user.data.publishvideo;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.publishvideodetail.PublishVideoDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * Fetches the detail of a published video with one signed POST and reports it to a
 * PublishVideoDetailCallback. The caller's map is signed and paired with the stored user id. Gson
 * binds the map into PublishVideoDetailParams.BodyBean, and the resulting envelope is serialized
 * and URL-encoded as the request body. HttpManager sends it with its token. The anonymous listener
 * logs the raw reply, checks it, and then calls onSuccess with a PublishVideoDetailBean or
 * onError, and onFinish when notified. The callback's onStart is not invoked by this code.
 */
public class PublishVideoDetailRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void fetchPublishVideoDetail(String url, Map map, PublishVideoDetailCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        // Declared final for capture by the anonymous listener, which uses it again to parse the
        // reply.
        final Gson gson = new Gson();
        // The body carries only the map entries that match BodyBean fields after the Gson round
        // trip, while SignUtils receives the full map.
        PublishVideoDetailParams paramsBean = new PublishVideoDetailParams(SignUtils.sign(map),
                new PublishVideoDetailParams.OauthBean(SpUtils.get(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), PublishVideoDetailParams.BodyBean.class));
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // URL encoding uses the default charset, turning { into %7B and spaces into +.
        request.setRequestBody(URLEncoder.encode(gson.toJson(paramsBean).toString()));
        httpManager.requestWithToken(0, request, new HttpListener<String>() {
            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("我的发布视频详情页:    +++   " + response.get().toString());
                // isResponseSuccess decides between parsing and the fixed error text. A body that
                // passes the check but is malformed makes fromJson throw, and nothing here catches
                // it.
                boolean success = SpUtils.isResponseSuccess(response.get().toString());
                if (success) {
                    PublishVideoDetailBean publishVideoDetailBean = gson.fromJson(response.get().toString(), PublishVideoDetailBean.class);
                    callback.onSuccess(publishVideoDetailBean);
                } else {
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
        });
    }
}
