/*
 * Sends face images and identifying form fields as one multipart POST through the shared
 * HttpManager. The user id and phone number come from shared preferences, and the optional fields
 * are added only when they have a value. How many images are attached depends on the list size and
 * on the stored "faceType" preference. The result is not handled here: it goes to the caller's
 * HttpCallback.
 */
package cn.com.jt11.trafficnews.face.upload;

import android.text.TextUtils;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.http.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.BinaryFileParam;
import cn.com.jt11.trafficnews.common.http.nohttp.FormFile;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpLogger;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpCallback;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.HttpRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;

import java.util.ArrayList;
import java.util.List;

public class FaceUploader {
    public FaceUploader() {
    }

    /**
     * The list must hold at least one image, because every branch reads index 0, so an empty list
     * throws IndexOutOfBoundsException. With more than one image, faceType 1 needs at least two
     * entries and any value other than 0 or 1 needs at least three.
     */
    public void uploadFace(String url, List<byte[]> faceBeans,
                           String isOne, String isMain, String
                                   ownerType, String subUseType, String courseId, String
                                   examId, String
                                   category, String positionType, String chapterId, String sectionId, String taskId,
                           HttpCallback<String> callback) {
        HttpManager httpManager = HttpManager.getInstance();
        HttpRequest request = new HttpRequest(url, RequestMethod.POST);
        request.addParam("isOne", isOne);
        request.addParam("isMain", isMain);
        request.addParam("userId", SharedPrefs.getUserString(MainApplication.getAppContext(), "userId"));
        HttpLogger.d("人脸识别上传：positionType:" + positionType + ",,,chapterId:" + chapterId + ",,,sectionId:" + sectionId + ",,,taskId:" + taskId);
        request.addParam("phoneNo", SharedPrefs.init(MainApplication.getAppContext()).getString2("userPhoneNum"));

        // TextUtils.isEmpty is true for both null and "", so either leaves the field out of the
        // request entirely rather than sending it blank.
        if (!TextUtils.isEmpty(ownerType)) {
            request.addParam("ownerType", ownerType);
        }
        if (!TextUtils.isEmpty(subUseType)) {
            request.addParam("subUseType", subUseType);
        }

        if (!TextUtils.isEmpty(courseId)) {
            request.addParam("courseId", courseId);
        }
        if (!TextUtils.isEmpty(category)) {
            request.addParam("category", category);
        }
        if (!TextUtils.isEmpty(examId)) {
            request.addParam("examId", examId);
        }
        if (!TextUtils.isEmpty(positionType)) {
            request.addParam("positionType", positionType);
        }
        if (!TextUtils.isEmpty(chapterId)) {
            request.addParam("chapterId", chapterId);
        }
        if (!TextUtils.isEmpty(sectionId)) {
            request.addParam("sectionId", sectionId);
        }
        if (!TextUtils.isEmpty(taskId)) {
            request.addParam("taskId", taskId);
        }
        List<FormFile> files = new ArrayList<>();
        HttpLogger.d("到底有多少？？？？？？？？？？？？" + faceBeans.size());
        // A single image is always sent as main.jpeg, whatever faceType holds.
        if (faceBeans.size() == 1) {
            files.add(new BinaryFileParam(faceBeans.get(0), "main.jpeg", "image/jpeg"));
        } else {
            // With faceType 0, only the first image is sent, even when more were supplied.
            if (SharedPrefs.init(BaseApplication.getContext()).getIntOrMinusOne("faceType") == 0) {
                files.add(new BinaryFileParam(faceBeans.get(0), "main.jpeg", "image/jpeg"));
            } else if (SharedPrefs.init(BaseApplication.getContext()).getIntOrMinusOne("faceType") == 1) {
                files.add(new BinaryFileParam(faceBeans.get(0), "main.jpeg", "image/jpeg"));
                files.add(new BinaryFileParam(faceBeans.get(1), "shaking_head.jpeg", "image/jpeg"));
            } else {
                // The list order is main, shaking head, blink, but the files are added as main,
                // blink (index 2), then shaking head (index 1).
                files.add(new BinaryFileParam(faceBeans.get(0), "main.jpeg", "image/jpeg"));
                files.add(new BinaryFileParam(faceBeans.get(2), "blink.jpeg", "image/jpeg"));
                files.add(new BinaryFileParam(faceBeans.get(1), "shaking_head.jpeg", "image/jpeg"));
            }
        }
        // Every image goes under the same form field name, "file", and is told apart only by its
        // file name.
        request.addFiles("file", files);
        HttpLogger.d("人脸识别上传：：" + request.toString());
        httpManager.add(0, request, callback);
    }
}
