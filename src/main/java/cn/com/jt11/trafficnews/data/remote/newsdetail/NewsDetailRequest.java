/*
 * Fetches news detail through a signed POST and reports the outcome through NewsDetailCallback.
 * The caller's map is signed with SignUtil, copied into NewsDetailParams.BodyBean by a Gson round
 * trip and wrapped with the stored userId and the sign. The result is URL-encoded and queued on
 * the HttpManager singleton. Replies the success check accepts become a NewsDetailBean for
 * onSuccess. Rejected replies and transport errors both give the same fixed message to onFailure,
 * and the finish event becomes onComplete.
 */
package cn.com.jt11.trafficnews.data.remote.newsdetail;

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
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.newsdetail.NewsDetailParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * @Describe:新闻详情
 */
public class NewsDetailRequest {
    /**
     * 新闻详情获取
     *
     * @param url      请求地址
     * @param parmsMap 参数
     */
    @RequiresApi(api = 19)
    public void requestNewsDetail(final String url, Map parmsMap, final NewsDetailCallback callback) {
        HttpManager manager = HttpManager.getInstance();

        Gson gson = new Gson();
        String sign = SignUtil.buildSign(parmsMap);
        NewsDetailParams.OauthBean oauthBean = new NewsDetailParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId"));
        // Gson maps only keys matching BodyBean fields, so map entries with other names are
        // dropped from the body, though they still count toward the sign computed above.
        NewsDetailParams.BodyBean bodyBean = gson.fromJson(gson.toJson(parmsMap), NewsDetailParams.BodyBean.class);

        NewsDetailParams value = new NewsDetailParams(sign, oauthBean, bodyBean);

        StringRequest request = new StringRequest(url, RequestMethod.POST);
        String URLString = URLEncoder.encode(gson.toJson(value).toString());
        request.setDefineRequestBodyForJson(URLString);

        // The first argument, 0, is the what value the queue passes back to each listener method
        // below, and none of them reads it.
        manager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   " + response.get().toString());

                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    NewsDetailBean result = gson.fromJson(response.get().toString(), NewsDetailBean.class);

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
