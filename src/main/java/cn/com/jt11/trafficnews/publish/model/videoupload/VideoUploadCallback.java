/*
 * Receives a video upload's result as an UpLoadVideoBean, or an error text, plus a completion
 * signal.
 */
package cn.com.jt11.trafficnews.publish.model.videoupload;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

/**
 * 视频上传
 */

public interface VideoUploadCallback {

    void onStart();

    void  onError(String error);

    void  onSuccess(UpLoadVideoBean upLoadVideoBean);

    void  onComplete();
}
