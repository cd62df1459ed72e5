/*
 * Uploads an image file through an UploadImageRequest and relays its UploadImageCallback to the
 * ImageUploadView. The view gets the UploadImgBean on success and the message on failure, and
 * start becomes onRequestStart. The finish event is received but not forwarded.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.presenter.uploadfile;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;
import cn.com.jt11.trafficnews.plugins.publish.data.view.uploadfile.ImageUploadView;
import cn.com.jt11.trafficnews.plugins.publish.data.uploadfile.UploadImageCallback;
import cn.com.jt11.trafficnews.plugins.publish.data.uploadfile.UploadImageRequest;

import java.io.File;

public class ImageUploadPresenter {
    /**
     * 接口回调
     */
    private ImageUploadView view;

    /**
     * 数据请求
     */
    private UploadImageRequest repository;

    /**
     * 初始化
     *
     * @param view 初始化回调
     */
    public ImageUploadPresenter(ImageUploadView view) {
        this.view = view;
        // Created once and reused for every upload on this presenter.
        this.repository = new UploadImageRequest();
    }

    /**
     * 上传图片
     *
     * @param url    上传地址
     * @param params 图片文件
     */
    @SuppressLint("NewApi")
    public void uploadImage(String url, File params) {
        // The File argument, named params, is handed over unchanged with a fresh callback for each
        // upload.
        repository.uploadImage(url, params, new UploadImageCallback() {
            @Override
            public void onSuccess(UploadImgBean uploadImgBean) {
                view.onSuccess(uploadImgBean);
            }

            @Override
            public void onFailure(String msg) {
                view.onFailure(msg);
            }

            @Override
            public void onStart() {
                view.onRequestStart();
            }

            // Empty, so the view gets no finish notice.
            @Override
            public void onFinish() {

            }
        });
    }
}
