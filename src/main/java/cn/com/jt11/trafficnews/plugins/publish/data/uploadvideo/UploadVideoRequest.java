/*
 * Uploads one video file as a form POST through HttpManager with a token and reports through an
 * UploadVideoCallback. The file goes under the form key newsVideo, with no bucket name, signature
 * or user id. Accepted replies are parsed into UpLoadVideoBean, the same type PublishVideoRequest
 * returns.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.uploadvideo;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * 上传视频
 */
public class UploadVideoRequest {

    /**
     * 上传视频
     */
    public void uploadVideo(String url, File file, final UploadVideoCallback callback) {
        //1.得到HttpManager.
        HttpManager httpManager = HttpManager.getInstance();
        // This is needed only to parse the reply in the listener.
        Gson gson = new Gson();
        //2，初始化Request,传入URl等参数
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        //3.请求方式  添加参数
        request.add("newsVideo", new FileBinary(file));

        //4.0 添加到请求队列
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            // This is left empty, so the callback's onStart is not invoked by this request.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("上传视频:         " + response.get().toString());
                // The reply is checked with SpUtils.isSuccess before parsing. A rejected reply and
                // a transport failure in onFailed both give the same fixed message.
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), UpLoadVideoBean.class));
                } else {
                    callback.onFailure("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onFailure("请求失败了");
            }

            // The finish event is forwarded unchanged, whatever outcome was reported before it.
            @Override
            public void onFinish(int what) {
                callback.onFinish();
            }
        });
    }

}
