package cn.com.jt11.trafficnews.plugins.user.data.request.version;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;

/**
 * Receives a version check's stages: start, the parsed ApkBean, an error message, and finish.
 */
public interface VersionCallback {

    void onStart();
    void onVersionLoaded(ApkBean apkBean);
    void onError(String info);
    void onFinish();

}
