/*
 * Presenter that asks ApkInfoRequest for app-upgrade information and passes each callback result
 * to an AppUpgradeView. An error arrives as a message string and success as an ApkBean. The
 * request model is created in the constructor, so each presenter has its own. Every requestUpgrade
 * call registers a fresh anonymous callback.
 */
package cn.com.jt11.trafficnews.presenter;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.bean.ApkBean;
import cn.com.jt11.trafficnews.mvp.model.ApkInfoCallback;
import cn.com.jt11.trafficnews.mvp.model.ApkInfoRequest;
import cn.com.jt11.trafficnews.view.AppUpgradeView;

import java.util.Map;

public class AppUpgradePresenter {
    private AppUpgradeView upgradeView;
    private ApkInfoRequest upgradeModel;

    public AppUpgradePresenter(AppUpgradeView view) {
        this.upgradeView = view;
        this.upgradeModel = new ApkInfoRequest();
    }

    /**
     * The annotation only silences lint's API-level check for this method and has no effect at run
     * time.
     */
    @SuppressLint("NewApi")
    public void requestUpgrade(String url,Map params) {
        upgradeModel.requestApkInfo(url,params,new ApkInfoCallback() {
            @Override
            public void onStart() {
                upgradeView.showErrorMessage();
            }

            @Override
            public void onError(String error) {
                upgradeView.showMessage(error);
            }

            @Override
            public void onSuccess(ApkBean data) {
                upgradeView.showUpgrade(data);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
