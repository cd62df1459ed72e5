/*
 * Asks the version request object to check the app version and forwards each outcome to the view.
 * A cancel shows the generic error message, an error shows its message text, and a success hands
 * the parsed ApkBean to the view.
 */
package cn.com.jt11.trafficnews.data.presenter.apk;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;
import cn.com.jt11.trafficnews.data.remote.api.user.version.ApkCallback;
import cn.com.jt11.trafficnews.data.remote.api.user.version.ApkRequest;
import cn.com.jt11.trafficnews.module.user.mvp.view.version.ApkVersionView;

import java.util.Map;

public class ApkPresenter {

    private ApkVersionView view;
    /**
     * Created once in the constructor and reused for every check, so all calls from one presenter
     * go through the same request object.
     */
    private ApkRequest model;

    public ApkPresenter(ApkVersionView view) {
        this.view = view;
        model = new ApkRequest();
    }

    @SuppressLint("NewApi")
    public void requestApkVersion(String tag, Map keyValue){
        model.checkApkVersion(tag, keyValue, new ApkCallback() {
            @Override
            public void onCancel() {
                view.showErrorMessage();
            }

            @Override
            public void onError(String message) {
                view.showError(message);
            }

            @Override
            public void onSuccess(ApkBean apkBean) {
                view.showApkVersion(apkBean);
            }

            @Override
            public void onComplete() {

            }
        });
    }
}
