/*
 * Receives an image upload's outcome: the parsed result or an error text, plus a completion
 * signal.
 */
package cn.com.jt11.trafficnews.publish.model.imageupload;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

public interface ImageUploadCallback {

    void onStart();

    void  onError(String error);

    void  onSuccess(UploadImgBean uploadImgBean);

    void  onComplete();
}
