/*
 * Posts a signed follow request and turns the reply into FollowCallback events. requestFollow
 * signs the caller's parameter map, reshapes it into an OpinionParams body with the stored userId,
 * URL-encodes the JSON and queues it on the shared HttpManager. The anonymous listener then parses
 * an accepted reply into a FollowBean or reports a fixed failure message. It passes the queue's
 * finish event on as onComplete.
 */
package cn.com.jt11.trafficnews.data.remote.follow;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.follow.FollowBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.opinion.OpinionParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Describe:关注请求
 */
public class FollowRequest {
    /**
     * 关注请求
     *
     * @param url      请求地址
     * @param parmsMap 参数
     */
    @RequiresApi(api = 19)
    public void requestFollow(final String url, Map parmsMap, final FollowCallback callback) {
        HttpManager manager = HttpManager.getInstance();

        Gson gson = new Gson();
        // The sign is built from the whole map, while the body below keeps only the keys
        // OpinionParams.BodyBean declares, so extra map entries are signed but not sent.
        String sign = SignUtil.buildSign(parmsMap);
        OpinionParams.OauthBean oauthBean = new OpinionParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        OpinionParams.BodyBean bodyBean = gson.fromJson(gson.toJson(parmsMap), OpinionParams.BodyBean.class);

        OpinionParams value = new OpinionParams(sign, oauthBean, bodyBean);

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        // URL-encoding turns the JSON into form text, e.g. {"a":1} becomes %7B%22a%22%3A1%7D, so
        // the body sent is encoded text rather than raw JSON.
        String URLString = URLEncoder.encode(gson.toJson(value).toString());
        request.setDefineRequestBodyForJson(URLString);

        manager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());

                // A delivered HTTP reply still goes to onFailure unless
                // SharedPrefs.isSuccessResponse accepts its body text.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    FollowBean result = gson.fromJson(response.get().toString(), FollowBean.class);

                    callback.onSuccess(result);

                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

        });
    }
}
