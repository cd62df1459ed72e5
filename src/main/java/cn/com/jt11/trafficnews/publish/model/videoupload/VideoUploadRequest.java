/*
 * Uploads one video file to a given URL as a multipart POST through the shared HttpManager and
 * reports back through a VideoUploadCallback. A reply accepted by SharedPrefs.isSuccessResponse is
 * parsed by Gson into UpLoadVideoBean. A rejected reply or a failed request gives the callback a
 * fixed error text. Completion is forwarded from the manager's finish event.
 */
package cn.com.jt11.trafficnews.publish.model.videoupload;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * 视频上传
 */

public class VideoUploadRequest {
    public void uploadVideo(String videourl, File file, final VideoUploadCallback callback) {
        //网络请求
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        HttpRequest request = new HttpRequest(videourl, RequestMethod.POST);
        // Unlike the image upload, the only form part is the file, named newsVideo, with no
        // bucketName field.
        request
                .addBinary( "newsVideo",new FileBinary(file));

        httpManager.add(0, request, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                HttpLogger.d("上传视频:         "+response.get().toString());
                // The raw body text is logged and checked before any parsing, so a rejected reply
                // is never handed to Gson.
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {//请求成功
                    callback.onSuccess(gson.fromJson(response.get().toString(),UpLoadVideoBean.class));
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                callback.onError("请求失败了");
            }
        });

    }


}
