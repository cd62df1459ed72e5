package cn.com.jt11.trafficnews.plugins.user.mvp.view.apk;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;

/** What data/presenter/apk/ApkPresenter reports of the newest version's check. */
public interface ApkView {

    void showApkVersion(ApkBean apkBean);

    void showError(String message);

    void showErrorMessage();
}
