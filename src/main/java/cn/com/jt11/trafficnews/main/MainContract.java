/*
 * Defines the update-check contract between a presenter and its screen: the presenter checks for
 * and downloads a newer APK, and the view shows the update dialog, download progress, the install
 * prompt or a notice that the app is current.
 */
package cn.com.jt11.trafficnews.main;

import android.content.Context;

import cn.com.jt11.trafficnews.common.base.BaseView;
import cn.com.jt11.trafficnews.common.data.bean.BasePreseter;
import cn.com.jt11.trafficnews.data.bean.Apk;

import java.io.File;

public interface MainContract {
    interface Presenter extends BasePreseter {

        void checkUpdate();

        void downloadApk(String downloadUrl);
    }

    interface MainView extends BaseView<Presenter> {

        void showUpdateDialog(Apk apk);

        void showProgress(int progress);

        Context getContext();

        void showInstallPrompt(File file);

        void showLatestVersion();
    }
}
