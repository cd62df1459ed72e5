package cn.com.jt11.trafficnews.face.upload;

import cn.com.jt11.trafficnews.plugins.face.data.bean.FaceSuccessBean;

/**
 * Callback for face upload results. FaceUploader itself reports through an HttpCallback<String>,
 * not through this interface.
 */
public interface FaceUploadCallback {
    /**
     * 成功
     *
     * @param response 实体
     */
    void onFaceSuccess(FaceSuccessBean response);

    /**
     * 失败
     *
     * @param error 错误信息
     */
    void onFailure(String error);

}
