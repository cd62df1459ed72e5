/*
 * Display callbacks that AppUpgradePresenter drives from the upgrade request.
 */
package cn.com.jt11.trafficnews.view;

import cn.com.jt11.trafficnews.data.bean.ApkBean;

public interface AppUpgradeView {

    void showMessage(String error);

    void showUpgrade(ApkBean data);

    void showErrorMessage();
}
