/*
 * Sends one file to a given URL as a multipart POST through the shared HttpManager and reports
 * back through an ImageUploadCallback. SharedPrefs.isSuccessResponse checks the server's text
 * reply. Only a reply that passes is parsed by Gson into UploadImgBean. A rejected reply or a
 * transport failure gives the callback a fixed error message instead. Completion is forwarded
 * separately, from the manager's finish event.
 */
package cn.com.jt11.trafficnews.publish.model.imageupload;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * 图片上传
 */

public class ImageUploadRequest {
    /**
     * callback is final so the anonymous HttpCallback below can capture it; nothing here checks it
     * or file for null.
     */
    public void uploadImage(String imageurl, File file,final ImageUploadCallback callback) {
        //网络请求
        HttpManager httpManager = HttpManager.getInstance();
        Gson gson = new Gson();
        HttpRequest request = new HttpRequest(imageurl, RequestMethod.POST);
        // The form carries a fixed bucketName of news next to the file part, which is named file.
        request
                .addParam("bucketName","news")
                .addBinary( "file",new FileBinary(file));

        // The what id is 0 and every handler ignores it, so this reply is told apart only by its
        // own callback object.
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
                HttpLogger.d("上传图片:         "+response.get().toString());
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {//请求成功
                    callback.onSuccess(gson.fromJson(response.get().toString(),UploadImgBean.class));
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
