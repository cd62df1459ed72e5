/*
 * Uploads a single file through HeaderUploader and reports the result to a UserAvatarUploadView.
 * Unlike the map-based presenters, uploadFile takes a java.io.File and passes it to the uploader
 * unchanged; this presenter neither opens nor checks the file.
 */
package cn.com.jt11.trafficnews.userinformation;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.userinfo.HeaderUploader;
import cn.com.jt11.trafficnews.userinfo.UploadHeaderCallback;
import cn.com.jt11.trafficnews.views.userinformation.UserAvatarUploadView;
import cn.com.jt11.trafficnews.plugins.user.data.bean.userinformationbean.UserUpLoadHeaderBean;

import java.io.File;

public class UserHeaderUploadPresenter {
    private UserAvatarUploadView view;
    private HeaderUploader request;

    public UserHeaderUploadPresenter(UserAvatarUploadView view) {
        this.view = view;
        this.request = new HeaderUploader();
    }

    @SuppressLint("NewApi")
    public void uploadFile(String url, File file) {
        request.uploadHeader(url, file, new UploadHeaderCallback() {
            @Override
            public void onStart() {
                view.showErrorMessage();
            }

            @Override
            public void onSuccess(UserUpLoadHeaderBean userUpLoadHeaderBean) {
                // Shares UserUpLoadHeaderBean with UserHeaderPresenter, so both upload paths
                // deliver the same result type.
                view.onAvatarUploaded(userUpLoadHeaderBean);
            }

            @Override
            public void onError(String info) {
                view.onRequestFailed(info);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
