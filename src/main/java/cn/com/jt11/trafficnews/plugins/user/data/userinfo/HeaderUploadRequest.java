/*
 * Uploads an image file as a multipart POST and reports the parsed UserUpLoadHeaderBean or a
 * failure message to a HeaderUploadCallback. Unlike the JSON requests, nothing here is signed or
 * URL-encoded. Two form parts are added, a fixed bucket name and the file, and the request is sent
 * through HttpManager's token-carrying call.
 */
package cn.com.jt11.trafficnews.plugins.user.data.userinfo;

import android.os.Build;
import android.support.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * @Description:    java类作用描述   头像上传
 */
public class HeaderUploadRequest {
    @RequiresApi(api = Build.VERSION_CODES.KITKAT)
    public void uploadHeader(String url, File file, final HeaderUploadCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        final  Gson gson = new Gson();
        Request<String> request = new StringRequest(url, RequestMethod.POST);
        // The bucket name is fixed to "user", so every upload through this method goes to the same
        // bucket.
        request.add("bucketName", "user");
        FileBinary fileBinary = new FileBinary(file);
        // FileBinary wraps the File as an upload part under the form name "file". The server has
        // to read the image from that field name.
        request.add("file", fileBinary);
        httpManager.requestWithToken(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // This logs the Response object itself rather than its body text, unlike the other
                // requests.
                Logger.d("onFailure:    +++   " + response);
                // The body must pass SpUtils.isSuccess before it is parsed. Both a rejected body
                // and a transport failure reach the caller as the same fixed message.
                if (SpUtils.isSuccess(response.get().toString()))
                    callback.onSuccess(gson.fromJson(response.get().toString(), UserUpLoadHeaderBean.class));
                else
                    callback.onFailure("请求失败了");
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
