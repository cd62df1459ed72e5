/*
 * Sends a like request as a signed POST and reports the result through a GoodCallback. request
 * builds a GoodParams envelope from a signature over the params map, the stored user id and a body
 * bean copied from that map. It then URL-encodes the envelope's JSON as the request body and
 * queues it on the shared HttpManager. The listener captures position and subPosition and returns
 * them unchanged with a successful result; failures carry only a fixed message.
 */
package cn.com.jt11.trafficnews.good;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.news.data.bean.comment.CommentBean;
import cn.com.jt11.trafficnews.plugins.news.data.bean.good.GoodParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

/**
 * 点赞请求工具类
 *
 */

public class GoodRequest {

    /**
     * position and subPosition never reach the request body; they are only carried through, so a
     * call with position 2 and subPosition 0 that succeeds ends in onSuccess(bean, 2, 0).
     */
    public void request(String url,final  Map params,final int position , final int subPosition, final GoodCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        // Only map keys that match GoodParams.BodyBean fields survive the JSON round trip into the
        // body, while the signature is built from the whole map.
        final GoodParams newsParams = new GoodParams(SignUtil.buildSign(params), new GoodParams.OauthBean(SharedPrefs.getUserString(BaseApplication.getInstance(), "userId")),gson.fromJson(gson.toJson(params), GoodParams.BodyBean.class));
        StringRequest httpReq = new StringRequest(url, RequestMethod.POST);
        httpReq.setDefineRequestBodyForJson(URLEncoder.encode(gson.toJson(newsParams).toString()));
        httpManager.add(0, httpReq, new OnResponseListener<String>() {

            @Override
            public void onFinish(int what) {
               callback.onComplete();
            }

            @Override
            public void onSucceed(int what, final Response<String> response) {
                Logger.d("onSucceed:       点赞     " + response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())){
                    // The reply is parsed as CommentBean, the same type CommentRequest uses for
                    // its success replies.
                    callback.onSuccess(gson.fromJson(response.get().toString(), CommentBean.class), position, subPosition);
                }else {
                    callback.onFailure("请求失败了");
                }

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The positions are passed back only on success; this failure path reports the
                // message alone.
                callback.onFailure("请求失败了");
            }

            @Override
            public void onStart(int what) {

            }
        });
    }


}
