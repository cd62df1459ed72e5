package cn.com.jt11.trafficnews.data.remote.api.user.version;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;

/**
 * Receives the version-check result as an ApkBean, an error message, or cancel and completion
 * notices.
 */
public interface ApkCallback {
    //成功
    void onSuccess(ApkBean apkBean);
    //失败
    void onError(String error);
    //取消
    void onCancel();
    //结束
    void onComplete();
}
