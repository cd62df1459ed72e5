/*
 * Holds an UpgradeCallback and runs version checks through ApkVersionRequest. Success, the failure
 * message and start are forwarded to that callback.
 */
package cn.com.jt11.trafficnews.data.repository;

import android.annotation.SuppressLint;

import cn.com.jt11.trafficnews.data.bean.ApkBean;
import cn.com.jt11.trafficnews.data.callback.UpgradeCallback;
import cn.com.jt11.trafficnews.data.remote.ApkCallback;
import cn.com.jt11.trafficnews.data.remote.ApkVersionRequest;

import java.util.Map;

public class ApkRepository {
    private ApkVersionRequest request;
    private UpgradeCallback callback;

    public ApkRepository(UpgradeCallback callback) {
        this.callback = callback;
        request = new ApkVersionRequest();
    }

    @SuppressLint("NewApi")
    public void checkVersion(String url, Map data) {
        request.checkVersion(url, data, new ApkCallback() {
            @Override
            public void onSuccess(ApkBean apkBean) {
                callback.onSuccess(apkBean);
            }

            @Override
            public void onFail(String err) {
                callback.onFail(err);
            }

            // ApkVersionRequest leaves its HTTP onStart empty and never calls ApkCallback.onStart,
            // so this forward is not reached from that path.
            @Override
            public void onStart() {
                callback.onStart();
            }

            // Finish is not passed on, so UpgradeCallback sees onSuccess or onFail as the last
            // event.
            @Override
            public void onFinish() {
            }
        });
    }
}
