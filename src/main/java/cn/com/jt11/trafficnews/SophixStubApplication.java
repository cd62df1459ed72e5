/*
 * Sets up Sophix hot patching when the app starts. attachBaseContext installs MultiDex, then
 * configures and initializes SophixManager with the installed version name and a listener that
 * logs patch-load results. onCreate then asks the manager to query and load a new patch. Errors in
 * each step are printed and swallowed, so startup continues without patching.
 */
package cn.com.jt11.trafficnews;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.multidex.MultiDex;

import cn.com.jt11.trafficnews.common.http.nohttp.NoHttpLog;

import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

public class SophixStubApplication extends SophixApplication {
    private final String TAG = SophixStubApplication.class.getSimpleName();
    @Keep
    @SophixEntry(MainApplication.class)
    static class RealApplicationStub {}

    private void initSophix() {
        try {
            // This versionName is passed to setAppVersion; getPackageInfo can throw if the package
            // lookup fails, and the catch below absorbs that.
            String appVersion = this.getPackageManager()
                    .getPackageInfo(this.getPackageName(), 0)
                    .versionName;
            SophixManager.getInstance().setContext(this)
                    .setAppVersion(appVersion)
                    .setSecretMetaData(null, null, null)

                    .setEnableDebug(false)
                    .setEnableFullLog()
                    .setPatchLoadStatusStub(new PatchLoadStatusListener() {

                        // Only codes 1 and 12 produce a log line; any other code passes silently.
                        @Override
                        public void onLoad(final int mode, final int code, final String info, final int handlerCode) {
                            // 补丁加载回调通知
                            if (code == 1) {
                                // 表明补丁加载成功
                                NoHttpLog.d( "sophix load patch success!");
                            } else if (code == 12) {
                                // 表明新补丁生效需要重启
                                NoHttpLog.d( "sophix preload patch success. restart app to make effect.");

                            }
                        }
                    }).initialize();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    @Override
    protected void attachBaseContext(Context context) {
        super.attachBaseContext(context);
        // Runs after super.attachBaseContext, so the base context exists, and before initSophix.
        MultiDex.install(this);
        initSophix();
    }

    @Override
    public void onCreate() {

        try {
            super.onCreate();
            // Depends on initialize() having run in attachBaseContext; a failure here is caught
            // and printed, as for super.onCreate().
            SophixManager.getInstance().queryAndLoadNewPatch();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
