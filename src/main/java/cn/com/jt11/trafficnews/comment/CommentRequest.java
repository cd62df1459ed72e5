/*
 * Submits a comment as a signed POST and reports the result through a CommentCallback. request
 * wraps a signature over the params map, the stored user id and a body bean copied from that map
 * in a CommentParams envelope. It logs the envelope's JSON, URL-encodes it as the body and queues
 * it on the shared HttpManager. On success the listener hands commentInfo back untouched; on
 * failure it gives a result code with a message; onFinish then calls onComplete.
 */
package cn.com.jt11.trafficnews.comment;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 评论请求工具类
 *
 */

public class CommentRequest{


    public void request(String url, Map params, String commentInfo, CommentCallback callback) {
        HttpManager  httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // The map is serialized and parsed back into CommentParams.BodyBean, so only keys matching
        // that bean's fields reach the body, while the signature covers the whole map.
        final CommentParams newsParams = new CommentParams( SignUtil.buildSign(params), new CommentParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),gson.fromJson(gson.toJson(params), CommentParams.BodyBean.class));
        StringRequest httpReq = new StringRequest(url, RequestMethod.POST);
        // The envelope is logged before URL encoding, so the log shows readable JSON rather than
        // the encoded body.
        Logger.d("onSucceed:       评论提交     :" + gson.toJson(newsParams).toString());
        httpReq.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(newsParams).toString()));
        httpManager.add(0, httpReq, new OnResponseListener<String>() {

            @Override
            public void onFinish(int what) {
               callback.onComplete();
            }

            @Override
            public void onSucceed(int what, final Response<String> response) {
                Logger.d("onSucceed:       评论     " + response.get().toString());
                // Three outcomes are told apart: a success body becomes a CommentBean, any other
                // valid JSON is read as BaseRespBean to pass on the server's own code and
                // description, and anything else falls back to code "1".
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentBean.class), commentInfo);
                }else if (SharedPrefs.isValidJson(response.get().toString())){
                    // The reply text is parsed twice, once for getResultCode and once for
                    // getResultDesc; both parses read the same string, so the code and description
                    // come from one reply.
                    callback.onFailure(gson.fromJson(response.get().toString(), BaseRespBean.class).getResultCode(), gson.fromJson(response.get().toString(), BaseRespBean.class).getResultDesc());
                }else {
                    callback.onFailure("1","请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Transport failures use code "1", the same code given to replies that are not
                // valid JSON.
                callback.onFailure("1","请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }


}
