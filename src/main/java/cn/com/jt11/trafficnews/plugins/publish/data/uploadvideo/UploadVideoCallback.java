/*
 * Lets UploadVideoRequest report back: a parsed UpLoadVideoBean on success, a message on failure,
 * and a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.uploadvideo;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadvideo.UpLoadVideoBean;

public interface UploadVideoCallback {

    //开始
    void onStart();

    //请求成功
    void onSuccess(UpLoadVideoBean mBean);

    //请求失败
    void onFailure(String msg);

    //请求完成
    void onFinish();

}
