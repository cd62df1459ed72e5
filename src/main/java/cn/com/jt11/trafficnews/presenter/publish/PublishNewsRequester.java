/*
 * Posts a signed request for a publish list and reports the result to a PublishNewsListener. The
 * caller's params map is signed and also copied into the request body. The body is wrapped with
 * the stored userId in a PublishListParams envelope, serialised to JSON and URL-encoded as the
 * POST body. The request is queued on the shared HttpManager. Its callback turns the response into
 * a PublishNewsListBean, a fixed failure message, or a completion notice.
 */
package cn.com.jt11.trafficnews.presenter.publish;

import android.os.Build;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishListParams;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userpublish.PublishNewsListBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PublishNewsRequester {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestPublishNews(String url, Map params, PublishNewsListener listener) {
        HttpManager instance = HttpManager.getInstance();
        // The signature is computed from the original map, before the Gson round-trip below can
        // drop or reshape any of its entries.
        String sign = SignUtil.buildSign(params);
        Gson gson = new Gson();
        PublishListParams requestParams =
                new PublishListParams(sign,
                        new PublishListParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                       gson.fromJson(gson.toJson(params),PublishListParams.BodyBean.class));

        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        HttpLogger.d("我的发布提交的:    +++   "+gson.toJson(requestParams).toString());
        // URLEncoder form-encodes the JSON text with the platform default charset, so {"a":1}
        // becomes %7B%22a%22%3A1%7D.
        request.setRequestBody(URLEncoder.encode(gson.toJson(requestParams).toString()));

        instance.add(0, request, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                listener.onComplete();
            }

            @Override
            public void onStart(int what) {

            }



            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("我的发布:    +++   "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    listener.onSuccess(gson.fromJson(response.get().toString(), PublishNewsListBean.class));
                } else {
                    listener.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                listener.onFailure("请求失败了");
            }
        });
    }

}
