/*
 * Fetches the read-rule data with a signed POST and reports it through a ReadRuleCallback. The
 * request body is built from the caller's map, its signature and the stored user id, then
 * URL-encoded and queued on the shared HttpManager. A response that passes the success check is
 * logged and parsed into ReadRuleBean.
 */
package cn.com.jt11.trafficnews.api.news.readrule;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.readRule.ReadRuleParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class ReadRuleRequest {

    public void loadReadRule(String url,
                             Map map,
                             final ReadRuleCallback callback) {
        final HttpManager httpManager = HttpManager.getInstance();
        final Gson gson = new Gson();
        // The signature covers the full map, while the body keeps only the entries Gson can map
        // onto ReadRuleParams.BodyBean fields.
        final ReadRuleParams cmsRequest = new ReadRuleParams(
                SignUtil.buildSign(map),
                new ReadRuleParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),
                gson.fromJson(gson.toJson(map), ReadRuleParams.BodyBean.class));
        final StringRequest request = new StringRequest(url, RequestMethod.POST);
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
                // The response is logged only on success here, so a rejected body leaves no log
                // line.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    HttpLogger.d("阅读文章与视频得交通币规则     " + response.get().toString());
                    callback.onSuccess(gson.fromJson(response.get().toString(), ReadRuleBean.class));
                } else {
                    callback.onError(("请求失败了"));
                }
            }

            // request failed
            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures pass "1" as the error, whereas a rejected response passes the
                // fixed failure message, so a callback can tell the two cases apart by the string.
                callback.onError(("1"));
            }
        });
    }
}
