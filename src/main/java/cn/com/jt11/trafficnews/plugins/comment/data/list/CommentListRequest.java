/*
 * Sends a signed POST for a page of comments and reports the result through CommentListCallback.
 * The caller's params map is both signed and reshaped, through a Gson round trip, into the request
 * body beside the stored user id. The JSON is then URL-encoded and sent with a token. A response
 * string that passes SpUtils validation is parsed into CommentListBean, while invalid or failed
 * responses give the same error message.
 */
package cn.com.jt11.trafficnews.plugins.comment.data.list;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SignUtils;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListBean;
import cn.com.jt11.trafficnews.plugins.comment.data.bean.CommentListParams;

import com.google.gson.Gson;

import java.net.URLEncoder;
import java.util.Map;

public class CommentListRequest {

    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void requestCommentList(String url, Context context, Map params, final CommentListCallback callback){

        HttpManager httpManager= HttpManager.getInstance();
        final Gson gson=new Gson();

        // The map is turned into JSON and back into BodyBean, so only keys matching BodyBean
        // fields reach the body.
        CommentListParams commentListParams=new CommentListParams(SignUtils.sign(params),
                new CommentListParams.OauthBean(SpUtils.readString(BaseApplication.getInstance(),"userId")),
                gson.fromJson(gson.toJson(params),CommentListParams.BodyBean.class));

        Request<String> request=new StringRequest(url, RequestMethod.POST);
        // 请求体为 URL 编码后的 JSON
        String param= URLEncoder.encode(gson.toJson(commentListParams).toString());
        request.setRequestBody(param);
        // The what value 0 comes back in every listener method but is not read below.
        httpManager.requestWithToken(0,request, new HttpListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("onFailure:    +++   "+response.get().toString());
                // Parsing happens only after this check, so malformed or rejected replies become
                // errors.
                if(SpUtils.isValidResponse(response.get().toString())){
                    CommentListBean bean=gson.fromJson(response.get().toString(),CommentListBean.class);
                    callback.onSuccess(bean);
                }else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Same message as an invalid response, so callers cannot tell the two cases apart.
                callback.onError("请求失败了");
            }

            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }

            @Override
            public void onStart(int what) {

            }
        });
    }
}
