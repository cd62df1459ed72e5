/*
 * Sends a business license image as a POST form upload through the shared HttpManager and turns
 * the string reply into callback calls. A reply that passes the success check is parsed into
 * UploadBusinessLicenseBean. Other valid JSON is parsed into BaseRespBean to pass on its result
 * code and description. Anything else becomes a fixed failure.
 */
package cn.com.jt11.trafficnews.plugins.study.remote;

import androidx.annotation.RequiresApi;

import cn.com.jt11.trafficnews.common.data.bean.BaseRespBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.BinaryFileParam;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.study.data.bean.studyuser.UploadBusinessLicenseBean;

import com.google.gson.Gson;

public class BusinessLicenseUploader {

    @RequiresApi(api = 19)
    public void upload(String url,
                       byte[] fileBinary,
                       BusinessLicenseCallback callback) {
        HttpManager httpManager = HttpManager.getInstance();

        Gson gson = new Gson();

        HttpRequest httpRequest = new HttpRequest(
                url,
                RequestMethod.POST);

        // The bytes go under the form field "file" with a fixed JPEG file name, whatever the
        // actual image format is.
        httpRequest.add("file", new BinaryFileParam(fileBinary, "business_license.jpeg"));

        httpManager.add(0, httpRequest, new HttpCallback<String>() {
            @Override
            public void onFinish(int i) {
                // onComplete comes from the HTTP layer's finish callback, separate from the
                // success or failure call.
                callback.onComplete();
            }

            @Override
            public void onStart(int i) {

            }

            @Override
            public void onSucceed(int i, HttpResponse<String> httpResponse) {
                String response = httpResponse.get().toString();
                HttpLogger.d("上传营业执照:    +++   " + response);
                // Success is decided by SharedPrefs.isSuccessResponse on the raw text; an error
                // body that is valid JSON keeps the server's own code and description.
                if (SharedPrefs.isSuccessResponse(response)) {
                    UploadBusinessLicenseBean aesString = gson.fromJson(response, UploadBusinessLicenseBean.class);
                    callback.onSuccess(aesString);
                } else if (SharedPrefs.isValidJson(response)) {
                    BaseRespBean baseRespBean = gson.fromJson(response, BaseRespBean.class);
                    callback.onFailure(baseRespBean.getResultCode(), baseRespBean.getResultDesc());
                } else {
                    callback.onFailure("1", "请求失败了");
                }
            }

            @Override
            public void onFailed(int i, HttpResponse<String> httpResponse) {
                // Transport failures report code "1" with the same message as replies that cannot
                // be parsed.
                callback.onFailure("1", "请求失败了");
            }
        });
    }
}
