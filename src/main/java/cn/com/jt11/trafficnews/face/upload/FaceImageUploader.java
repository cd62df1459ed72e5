/*
 * Sends face-related images to the server in two ways. updateFace posts a signed, AES-encrypted
 * JSON envelope to the meeting face endpoint and leaves response handling to the caller.
 * compressAndUpload shrinks an image with Luban into the cache directory and hands the result to
 * uploadImage. uploadImage posts it as a file part and reports to an UploadHeaderCallback. After a
 * successful upload, neither the source nor the compressed copy remains on disk.
 */
package cn.com.jt11.trafficnews.face.upload;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import cn.com.jt11.trafficnews.common.crypto.AesUtil;
import cn.com.jt11.trafficnews.common.crypto.SignUtil;
import cn.com.jt11.trafficnews.common.data.bean.BaseBean;
import cn.com.jt11.trafficnews.common.data.bean.OauthBean;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.FileBinary;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.userinfo.UploadHeaderCallback;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import com.google.gson.Gson;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class FaceImageUploader {

    public void updateFace(String meetingPlaceId, String openId, String placeId, HttpCallback<String> mCallback) {
        HttpManager manager = HttpManager.getInstance();
        Gson mGson = new Gson();

        // The openId argument is sent under the picUrl key, and meetingPlaceId is sent under
        // meetingId.
        Map<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("meetingId", meetingPlaceId);
        bodyMap.put("picUrl", openId);
        bodyMap.put("placeId", placeId);

        // The signature covers the plain map. The envelope built next carries it alongside an
        // OauthBean made with no arguments and a JSON copy of the map.
        String sign = SignUtil.buildSign(bodyMap);
        BaseBean baseBean = new BaseBean(sign, new OauthBean(), mGson.fromJson(mGson.toJson(bodyMap), Map.class));
        HttpRequest request = new HttpRequest(SharedPrefs.apiUrl + "/safe/meeting/updateFace", RequestMethod.POST);
        // The whole envelope, not only the body map, is encrypted with AesUtil.SECRET_KEY before
        // sending.
        request.setRequestBody(
                AesUtil.encryptAes(mGson.toJson(baseBean), AesUtil.SECRET_KEY));
        // The caller's callback receives the raw response; nothing here parses or checks it.
        manager.add(0, request, mCallback);
    }

    /**
     * 上传一张图片
     *
     * @param file 文件
     */
    public void uploadImage(File file, UploadHeaderCallback callback) {
        HttpManager manager = HttpManager.getInstance();


        Gson mGson = new Gson();

        HttpRequest request = new HttpRequest(SharedPrefs.apiUrl + "/fs/upload", RequestMethod.POST);
        request.addParam("bucketName", "user");
        request.addBinary("file", new FileBinary(file));
        manager.add(0, request, new HttpCallback<String>() {

            @Override
            public void onFinish(int what) {
                super.onFinish(what);
                // Completion is reported from the finish event, separately from onSuccess and
                // onError.
                callback.onComplete();
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                super.onSucceed(what, response);
                {
                    Log.e("uploadImage成功", response.get().toString());
                    if (SharedPrefs.isSuccessResponse(response.get().toString())) {
                        Log.e("uploadImage成功", response.toString());
                        UserUpLoadHeaderBean upLoadHeaderBean = mGson.fromJson(response.get().toString(), UserUpLoadHeaderBean.class);
                        callback.onSuccess(upLoadHeaderBean);

                        // The uploaded file is deleted only after a success response; after a
                        // non-success body or a failed request it stays on disk.
                        file.delete();
                    } else {
                        /**
                         * 失败
                         */
                        callback.onError("请求失败了");
                    }
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                super.onFailed(what, response);
                {
                    Log.e("uploadImage失败", response.get().toString());
                    callback.onError("请求失败了");
                }
            }
        });


    }

    public void compressAndUpload(Context context, String filename, UploadHeaderCallback callback) {
        // Luban leaves files of 5 KB or less uncompressed, and the filter also skips empty paths
        // and GIFs. In those cases onSuccess receives the source file itself. For example, a 4 KB
        // JPEG comes back unchanged, while a 200 KB one is rewritten into the cache directory.
        Luban.with(context )
                .load(filename)
                .ignoreBy(5)//大于这个值是否压缩
                .setTargetDir(context.getCacheDir().getPath())
                .filter(s -> !TextUtils.isEmpty(s) && !s.toLowerCase().endsWith(".gif"))
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onError(Throwable e) {
                        ToastUtils.showLong("压缩失败");
                        // Because uploadImage does not run on this path, onComplete is called here
                        // so the caller still sees completion.
                        callback.onError(e.getMessage());
                        callback.onComplete();
                    }

                    @Override
                    public void onSuccess(File file) {
                        // The upload reads the Luban output, so when the two paths differ,
                        // deleting the source afterwards does not touch the data being sent.
                        uploadImage(file, callback);
                        File temp = new File(filename);
                        // File.equals compares paths. When compression was skipped, both refer to
                        // the source, which is then left for uploadImage to delete after a
                        // successful upload.
                        if (!temp.equals(file)) {
                            temp.delete();
                        }
                    }

                    @Override
                    public void onStart() {

                    }
                }).launch();
    }
}
