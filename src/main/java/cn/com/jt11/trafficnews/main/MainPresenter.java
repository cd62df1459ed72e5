/*
 * Checks whether a newer build exists and downloads it, reporting results to a
 * MainContract.MainView. start runs checkUpdate, which registers a parse listener on the
 * AppUpgradeRepositoryImpl updater. A parsed result goes to handleParsedApk, which compares the
 * remote and installed version codes and asks the view for either the update dialog or the
 * latest-version notice. downloadApk sends the download's start and finished file to the view, and
 * errors to a toast.
 */
package cn.com.jt11.trafficnews.main;

import android.content.Context;
import android.content.pm.PackageManager;

import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.data.bean.Apk;
import cn.com.jt11.trafficnews.data.bean.ApkParser;
import cn.com.jt11.trafficnews.mvp.ApkUpdater;
import cn.com.jt11.trafficnews.repository.AppUpgradeRepositoryImpl;

import java.io.File;

/**
 * 检查更新
 */

public class MainPresenter implements MainContract.Presenter {

    private MainContract.MainView view;

    private ApkUpdater downloader;
    private final Context context;

    public MainPresenter(MainContract.MainView view) {
        this.view = view;
        downloader = new AppUpgradeRepositoryImpl();
        // The Context is read from the view once, so the view must already be able to supply one
        // when this presenter is constructed.
        context = view.getContext();
    }


    /**
     * 比较版本，展示最新版本
     *
     * @param apkParser apk解析器
     */
    private void handleParsedApk(ApkParser apkParser) {
        Apk apk = apkParser.getApk();
        apkParser.getPlugins();

        int versionCode_local;
        int versionCode_remote = apk.getAppVersionCode();

        try {
            versionCode_local = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionCode;
            // Only a strictly higher remote code offers an update: remote 12 against local 11
            // shows the dialog, while 11 against 11, or 10 against 11, shows the latest-version
            // notice.
            if (versionCode_remote > versionCode_local) {
                //需要更新
                view.showUpdateDialog(apk);
            } else {
                //不需要更新
                view.showLatestVersion();
            }
        } catch (PackageManager.NameNotFoundException e) {
            // If the package lookup fails, neither view method is called, so the user sees no
            // result for this check.
            e.printStackTrace();
        }
    }

    /**
     * 下载apk
     */
    @Override
    public void downloadApk(String downloadUrl) {
        downloader.downloadApk(downloadUrl, new ApkUpdater.DownloadListener() {
            @Override
            public void onStart(int maxLength) {
                view.showProgress(maxLength);
            }

            @Override
            public void onSuccess(File outputFile) {
                view.showInstallPrompt(outputFile);
            }

            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }
        });
    }

    /**
     * 检查更新
     */
    @Override
    public void checkUpdate() {

        // This method only registers the parse listener; results arrive later through onParsed, a failed check through onError.
        downloader.setParseListener(new ApkUpdater.ApkParseListener() {
            @Override
            public void onError(int errorCode, String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void onParsed(ApkParser apkParser) {
                // A null parse result is dropped without telling the view or the user.
                if (apkParser != null) {
                    handleParsedApk(apkParser);
                }
            }
        });
    }

    @Override
    public void start() {
        checkUpdate();
    }
}
