/*
 * Lets UploadImageRequest report back: a parsed UploadImgBean on success, a message on failure,
 * and a finish signal.
 */
package cn.com.jt11.trafficnews.plugins.publish.data.uploadfile;

import cn.com.jt11.trafficnews.plugins.publish.data.bean.uploadfile.UploadImgBean;

public interface UploadImageCallback {

    //开始
    void onStart();

    //请求成功
    void onSuccess(UploadImgBean mBean);

    //请求失败
    void onFailure(String msg);

    //请求完成
    void onFinish();

}
