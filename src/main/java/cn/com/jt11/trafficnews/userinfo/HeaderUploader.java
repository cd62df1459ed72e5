/*
 * Uploads a file by POST to the given URL and reports the reply to an UploadHeaderCallback as a
 * UserUpLoadHeaderBean. uploadHeader adds two request parameters, a fixed bucketName and the file
 * as a FileBinary, and queues the request on the HttpManager from getInstance. The listener parses
 * a body accepted by isSuccessResponse, sends any other body or a failed request to onError with a
 * fixed message, and maps onFinish to onComplete.
 */
package cn.com.jt11.trafficnews.userinfo;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import com.google.gson.Gson;

import java.io.File;

/**
 * 上传用户头像
 */
public class HeaderUploader {

    @RequiresApi(api = 19)
    public void uploadHeader(String mUrl, File file, UploadHeaderCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // Gson is used here only to parse the reply. Nothing is serialized on the way out.
        Gson gson = new Gson();
        // Unlike the JSON fetchers, this request has no signature, no userId and no URL-encoded
        // envelope. It carries only the two parameters added below.
        StringRequest request = new StringRequest(mUrl, RequestMethod.POST);
        request.add("bucketName", "user");
        request.add("file", new FileBinary(file));
        httpManager.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {
                callback.onComplete();
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // Logs the Response object itself, not the body string that the next line reads
                // through response.get().
                Logger.d("onFailure:    +++   " + response);
                if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                    UserUpLoadHeaderBean headerBean = gson.fromJson(response.get().toString(), UserUpLoadHeaderBean.class);
                    callback.onSuccess(headerBean);
                } else {
                    callback.onError("请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                callback.onError("请求失败了");
            }
        });
    }
}
