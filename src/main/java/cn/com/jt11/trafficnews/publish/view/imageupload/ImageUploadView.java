/*
 * Lets a screen show an uploaded image's result, show an error text, and hide its loading
 * indicator.
 */
package cn.com.jt11.trafficnews.publish.view.imageupload;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

public interface ImageUploadView {
    //显示图片
    void  showImageUploaded(UploadImgBean result);
    //错误展示
    void  showError(String error);
    //隐藏Loading
    void  hideLoading();

}
