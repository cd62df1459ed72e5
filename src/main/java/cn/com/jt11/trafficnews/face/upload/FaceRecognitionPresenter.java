/*
 * Runs a face-recognition upload through FaceUploader and turns the HTTP outcome into
 * FaceUploadCallback events. A success body is parsed into a FaceSuccessBean and passed to
 * onFaceSuccess. Every other outcome ends in onFailure with a code string. The code is the
 * server's resultCode when the non-success body is valid JSON. Otherwise it is "1", which is also
 * used when the request itself fails. One Gson instance is kept for all responses.
 */
package cn.com.jt11.trafficnews.face.upload;

import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpResponse;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.plugins.face.data.bean.FaceSuccessBean;

import com.google.gson.Gson;

import java.util.List;

public class FaceRecognitionPresenter {
    private FaceUploadCallback view;
    private FaceUploader api;
    private final Gson gson;

    public FaceRecognitionPresenter(FaceUploadCallback activeSignInView) {
        this.view = activeSignInView;
        this.api = new FaceUploader();
        this.gson = new Gson();

    }


    public void recognizeFace(String data, List<byte[]> list, String name, String openId, String longitude, String latitude, String accuracy, String speed, String imei, String placeId, String track, String bsStationInfo,String vps) {
        // All thirteen values are handed to uploadFace in the same order; this method adds only
        // the response handling.
        this.api.uploadFace(data, list, name, openId, longitude, latitude, accuracy, speed, imei, placeId, track, bsStationInfo,vps, new HttpCallback<String>() {
            @Override
            public void onFinish(int what) {
                super.onFinish(what);
            }

            @Override
            public void onStart(int what) {
                super.onStart(what);
            }

            @Override
            public void onSucceed(int what, HttpResponse<String> response) {
                super.onSucceed(what, response);
                {
                    HttpLogger.d("上传图片:         " + response.get().toString());
                    if (SharedPrefs.isSuccessResponse(response.get().toString())) {

                        FaceSuccessBean baseBean = FaceRecognitionPresenter.this.gson.fromJson(response.get().toString(), FaceSuccessBean.class);
                        FaceRecognitionPresenter.this.view.onFaceSuccess(baseBean);


                    } else {
                        // A non-success body that still parses as JSON yields its own result code.
                        // For example, a JSON body whose resultCode is "2" reaches the view as
                        // onFailure("2"), while a plain-text body reaches it as "1".
                        if (SharedPrefs.isValidJson(response.get().toString()) ){
                            FaceSuccessBean baseBean = FaceRecognitionPresenter.this.gson.fromJson(response.get().toString(), FaceSuccessBean.class);
                            HttpLogger.d("人脸识别为什么失败0："   );
                            FaceRecognitionPresenter.this.view.onFailure(baseBean.getResultCode());
                        }else {
                            HttpLogger.d("人脸识别为什么失败1："   );
                            FaceRecognitionPresenter.this.view.onFailure("1");
                        }
                    }
                }
            }

            @Override
            public void onFailed(int what, HttpResponse<String> response) {
                super.onFailed(what, response);
                {
                    HttpLogger.d("人脸识别为什么失败2：" + response.get());
                    // Transport failures share the code "1" with non-JSON bodies, so the view
                    // cannot tell the two apart.
                    FaceRecognitionPresenter.this.view.onFailure("1");
                }
            }
        });
    }


}
