/*
 * Submits practice data as a signed POST and reports the outcome through a PracticeCallback. The
 * map is signed, paired with the stored user id and converted to a PracticeParams body, then sent
 * as URL-encoded JSON through the shared HttpManager. Responses that pass the success check are
 * parsed as ReadRuleBean. Rejected responses and transport failures yield a fixed error message,
 * and the finish event yields onComplete.
 */
package cn.com.jt11.trafficnews.api.news.practice;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.prectice.PracticeParams;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class PracticeRequest {

    public void submitPractice(String url,
                               Map map,
                               final PracticeCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // Only map entries whose keys match PracticeParams.BodyBean fields survive the Gson round
        // trip into the body, while the signature is computed over the whole map.
        final PracticeParams cmsRequest = new PracticeParams(
                SignUtil.buildSign(map),
                new PracticeParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), PracticeParams.BodyBean.class));
        // No cache mode is set here, unlike the banner and special-list loaders.
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
        HttpLogger.d("举报 提交    " + gson.toJson(cmsRequest).toString());
        request.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(cmsRequest).toString()));
        httpManager.add(0, request, new OnResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            // request finished
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            // response received
            @Override
            public void onSucceed(int what, Response<String> response) {
                HttpLogger.d("举报     " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    // The response is parsed as ReadRuleBean, the same type the read-rule loader
                    // uses.
                    callback.onSuccess(gson.fromJson(response.get().toString(), ReadRuleBean.class));
                } else {
                    callback.onError(("请求失败了"));
                }
            }

            // request failed
            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError(("请求失败了"));
            }
        });
    }
}
