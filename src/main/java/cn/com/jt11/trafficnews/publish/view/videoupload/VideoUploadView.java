/*
 * Lets a screen show an uploaded video's result, show an error text, and hide its loading
 * indicator.
 */
package cn.com.jt11.trafficnews.publish.view.videoupload;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

public interface VideoUploadView {
    //显示Video
    void showVideoUploaded(UpLoadVideoBean result);
    //错误展示
    void  showError(String error);
    //隐藏Loading
    void  hideLoading();

}
