/*
 * Uploads one image file as a form POST through HttpManager with a token and reports through an
 * UploadImageCallback. Unlike the JSON requests, nothing is signed, no user id is added and the
 * body is not URL-encoded. The form carries a fixed bucketName of news plus the file. Replies that
 * SpUtils.isSuccess accepts are parsed into UploadImgBean.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.uploadfile;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * 图片上传
 */
public class UploadImageRequest {

    /**
     * 图片上传
     */
    public void uploadImage(String url, File file, final UploadImageCallback callback) {
        //1.得到HttpManager.
        HttpManager httpManager = HttpManager.getInstance();
        // This is used only to parse the reply inside the listener.
        Gson gson = new Gson();
        //2，初始化Request,传入URl等参数
        Request<String> request = new StringRequest(url, RequestMethod.POST).add("bucketName", "news");
        //3.请求方式  添加参数
        request.add("file", new FileBinary(file));

        //4.0 添加到请求队列
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            // This is empty, so UploadImageCallback.onStart is not called from here.
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                Logger.d("上传图片:         " + response.get().toString());
                // Rejected replies get the same fixed message as onFailed, so the two cases look
                // alike to callers.
                if (SpUtils.isSuccess(response.get().toString())) {
                    callback.onSuccess(gson.fromJson(response.get().toString(), UploadImgBean.class));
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
                callback.onFinish();
            }
        });
    }

}
