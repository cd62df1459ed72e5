/*
 * Uploads one file as a multipart POST through the shared HttpManager. The file is sent under the
 * part name "file" with a fixed bucketName of "news", and the request goes out via
 * requestWithToken with what-code 0. When the response text passes SpUtils.isRequestSuccess, Gson
 * parses it into an UploadFileParser for the view's onParsed; otherwise the view's onError gets a
 * fixed message. The caller's requestId is echoed in both callbacks, which ties each result to its
 * upload.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.model;

import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.utils.SpUtils;
import cn.com.jt11.trafficnews.plugins.publish.data.FileUploader;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.UploadFileParser;
import cn.com.jt11.trafficnews.plugins.publish.data.view.FileUploadView;

import com.google.gson.Gson;

import java.io.File;

public class FileUploadRepository implements FileUploader {
    @Override
    public void uploadFile(final long requestId, String url, File file, final FileUploadView callback) {
        HttpManager httpManager = HttpManager.getInstance();
        // Declared final so the anonymous listener can still parse with it once the response
        // arrives.
        final Gson gson = new Gson();
        StringRequest request = new StringRequest(url, RequestMethod.POST);
        request.addParam("bucketName", "news");
        request.addFile("file", new FileBinary(file));
        httpManager.requestWithToken(0, request, new HttpListener() {
            @Override
            public void onStart(int what) {
                super.onStart(what);
            }

            @Override
            public void onSucceed(int what, Response response) {
                super.onSucceed(what, response);
                if (SpUtils.isRequestSuccess(response.get().toString())) {
                    UploadFileParser parser = gson.fromJson(response.get().toString(), UploadFileParser.class);
                    callback.onParsed(requestId, parser);
                } else {
                    callback.onError(requestId, "请求失败了");
                }
            }

            @Override
            public void onFailed(int what, Response response) {
                super.onFailed(what, response);
                // A transport failure gives the same message as a rejected response, so the text
                // alone cannot tell them apart.
                callback.onError(requestId, "请求失败了");
            }

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }
        });
    }
}
