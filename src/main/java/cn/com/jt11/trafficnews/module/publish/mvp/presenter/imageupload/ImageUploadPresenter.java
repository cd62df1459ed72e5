/*
 * Passes a file upload from an ImageUploadView to ImageUploadRequest and maps the request's start,
 * success and error callbacks onto the view. One request object is created per presenter and
 * reused for every upload, and onComplete is left empty.
 */
package cn.com.jt11.trafficnews.module.publish.mvp.presenter.imageupload;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.publish.model.imageupload.ImageUploadCallback;
import cn.com.jt11.trafficnews.publish.model.imageupload.ImageUploadRequest;
import cn.com.jt11.trafficnews.publish.view.imageupload.ImageUploadView;
import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

import java.io.File;

public class ImageUploadPresenter {
    private ImageUploadView view;
    private ImageUploadRequest requester;

    public ImageUploadPresenter(ImageUploadView view) {
        this.view = view;
        requester = new ImageUploadRequest();
    }

    /**
     * The loading indicator is hidden as soon as the request reports its start, not when it
     * finishes. The uploaded-image bean or the error message is then passed straight to the view.
     */
    @SuppressLint("NewApi")
    public void uploadImage(String url, File file) {
        requester.uploadImage(url, file, new ImageUploadCallback() {
            @Override
            public void onStart() {
                view.hideLoading();
            }

            @Override
            public void onSuccess(UploadImgBean bean) {
                view.showImageUploaded(bean);
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onComplete() {

            }
        });
    }

}
