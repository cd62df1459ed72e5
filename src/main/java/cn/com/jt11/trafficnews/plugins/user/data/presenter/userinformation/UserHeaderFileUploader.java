/*
 * Uploads an image file through a HeaderUploadRequest and reports the outcome to a
 * UserUpLoadHeaderResultCallback view. Unlike the map-based loaders, uploadHeader takes a File and
 * passes it with the url to the request's own uploadHeader. The returned UserUpLoadHeaderBean goes
 * to onSuccess, the error text to onError and the start event to onComplete.
 */
package cn.com.jt11.trafficnews.plugins.user.data.presenter.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.userinfo.HeaderUploadCallback;
import cn.com.jt11.trafficnews.plugins.user.data.userinfo.HeaderUploadRequest;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;
import cn.com.jt11.trafficnews.plugins.user.data.callback.userinfo.UserUpLoadHeaderResultCallback;

import java.io.File;

public class UserHeaderFileUploader {
    private HeaderUploadRequest model;
    private UserUpLoadHeaderResultCallback view;
    public UserHeaderFileUploader(UserUpLoadHeaderResultCallback view){
        this.view = view;
        model = new HeaderUploadRequest();
    }
    @SuppressLint("NewApi")
    public void uploadHeader(String url, File imgFile){
        model.uploadHeader(url, imgFile, new HeaderUploadCallback() {
            @Override
            public void onSuccess(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                view.onSuccess(userUpLoadHeaderBean);
            }

            @Override
            public void onFailure(String errorMsg) {
                view.onError(errorMsg);
            }

            @Override
            public void onStart() {
                view.onComplete();
            }

            @Override
            public void onFinish() {

            }
        });
    }
}
