/*
 * Receives APK version data, or reports an error with a message or with no arguments.
 */
package cn.com.jt11.trafficnews.module.user.mvp.view.version;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;

public interface ApkVersionView {
    void showApkVersion(ApkBean apkBean);
    void showError(String msg);
    void showErrorMessage();
}
