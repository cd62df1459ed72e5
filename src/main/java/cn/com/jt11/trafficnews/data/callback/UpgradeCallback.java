/*
 * Reports an upgrade check's result, APK info or error text, then completion.
 */
package cn.com.jt11.trafficnews.data.callback;

import cn.com.jt11.trafficnews.data.bean.ApkBean;

public interface UpgradeCallback {

    void onUpgradeSuccess(ApkBean apk);

    void onUpgradeFail(String msg);

    void onUpgradeFinish();

}
