/*
 * Shows the release notes for the installed version in a web view and lets the user check for and
 * install an upgrade. Tapping update shows a loading tip and sends this app's version code,
 * version name and package to ApkPresenter. showApkVersion compares the returned version code with
 * the local one and then either opens an UpgradeDialog or reports that this is the latest version.
 * The dialog's OK button starts FileDownloader and a progress dialog, and the FileDownloadView
 * callbacks advance that dialog and pass the finished file to Utils.installAPK. checkingDialog is
 * created on each update tap and dismissed by showApkVersion, showError and showErrorMessage.
 */
package cn.com.jt11.trafficnews.plugins.user.activity;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.com.jt11.trafficnews.R;
import cn.com.jt11.trafficnews.common.base.BaseApplication;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.ToastUtils;
import cn.com.jt11.trafficnews.common.utils.VersionUtils;
import cn.com.jt11.trafficnews.api.download.FileDownloader;
import cn.com.jt11.trafficnews.data.presenter.apk.ApkPresenter;
import cn.com.jt11.trafficnews.module.user.mvp.view.download.FileDownloadView;
import cn.com.jt11.trafficnews.module.user.mvp.view.version.ApkVersionView;
import cn.com.jt11.trafficnews.plugins.news.view.detailView.DetailWebViewClient;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkBean;
import cn.com.jt11.trafficnews.plugins.user.data.bean.version.ApkParams;
import cn.com.jt11.trafficnews.plugins.user.utils.Utils;
import cn.com.jt11.trafficnews.plugins.user.view.UpgradeDialog;
import cn.com.jt11.trafficnews.utils.MainBaseActivity;

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.zhy.autolayout.AutoRelativeLayout;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class VersionDescriptionActivity extends MainBaseActivity implements View.OnClickListener, ApkVersionView, FileDownloadView {

    //下载对话框
    private ProgressDialog downloadDialog;
    //返回按钮
    private AutoRelativeLayout backButtonLayout;
    //更新按钮
    private TextView updateText;
    private WebView webView;
    private QMUITipDialog checkingDialog;
    /**
     * Built once in onCreate and sent as the "appInfo" entry of every upgrade request.
     */
    private ApkParams.BodyBean.AppInfoBean appInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version_description);
        buildAppInfo();
        initButtons();
        initWebView();
    }

    /**
     * Results come back through this activity's ApkVersionView callbacks.
     */
    private void requestUpgradeInfo(){
        Map<String, Object> map = new HashMap<>();
        map.put("appInfo", appInfo);

        ApkPresenter apkPresenter = new ApkPresenter(this);
        apkPresenter.requestApkVersion(SharedPrefs.upgradeUrl+"/appUpgrade/getAppUpgrade",map);
    }

    private void buildAppInfo() {
        // Sends the local version code as a string, the version name, two fixed "1" values, the
        // package name and a fixed "2.2.4".
        appInfo = new ApkParams.BodyBean.AppInfoBean(""+ VersionUtils.getVersionCode(BaseApplication.getInstance()),
                VersionUtils.getVersionName(BaseApplication.getInstance()),
                "1", "1",
                getPackageName(),
                "2.2.4");
    }

    /**
     * 初始化按钮
     */
    private void initButtons() {
        backButtonLayout = (AutoRelativeLayout) findViewById(R.id.onfinish);
        updateText = (TextView) findViewById(R.id.update);
        backButtonLayout.setOnClickListener(this);
        updateText.setOnClickListener(this);
    }

    @SuppressLint("NewApi")
    private void initWebView() {
        webView = (WebView) findViewById(R.id.version_webview);
        WebSettings webSettings = webView.getSettings();
        //设置自适应屏幕，两者合用
        webSettings.setUseWideViewPort(true); //将图片调整到适合webview的大小
        webSettings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件
        webSettings.setLoadsImagesAutomatically(true); //支持自动加载图片
        webSettings.setDefaultTextEncodingName("utf-8");//设置编码格式

        webSettings.setMixedContentMode(0);

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.removeJavascriptInterface("searchBoxJavaBridge_");
        webSettings.setCacheMode(1);

        // The page is selected by the installed version name, which is sent as the version query
        // parameter.
        webView.loadUrl(SharedPrefs.apiUrl + "/upgrade/version/detailJd?version=" + VersionUtils.getVersionName(BaseApplication.getInstance()));
        webView.setWebViewClient(new DetailWebViewClient());
        // Returning true consumes long presses, so the web view does not run its own long-press
        // handling.
        webView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    @Override
    public void onDownloadStart() {
    }

    @Override
    public void onDownloadSuccess(File file) {
        if (file.getAbsolutePath() != null) {
            //安装软件
            Utils.installAPK(this, file.getAbsolutePath());
        } else {
            ToastUtils.showShortOnMainThread("请检查文件是否存在！");
        }
    }

    @Override
    public void onDownloadFailed() {
        if (downloadDialog != null) {
            downloadDialog.dismiss();
        }
        ToastUtils.showShortOnMainThread("下载失败，请稍后重试");
    }

    @Override
    public void onDownloadProgress(int currentLength) {
        // The dialog's max is 100, so currentLength is treated as a percentage. For example, 45
        // moves the bar to 45, and 100 or more closes the dialog.
        if(currentLength >= downloadDialog.getMax()){
            downloadDialog.dismiss();
        }else {
            downloadDialog.setProgress(currentLength);
        }
    }

    /**
     * 显示下载进度条对话框
     */
    public void showDownloadProgress(int currentLength) {

        // Each call makes a new horizontal, non-cancelable dialog with a max of 100.
        downloadDialog = new ProgressDialog(this);
        downloadDialog.setTitle("正在下载");
        downloadDialog.setMessage("正在下载中,请稍后...");
        downloadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downloadDialog.setMax(100);
        downloadDialog.setCancelable(false);
        downloadDialog.show();
        downloadDialog.setProgress(currentLength);

    }

    @Override
    public void showError(String msg) {
        // Any error is shown to the user as "此版本为最新版本", and the loading tip is closed.
        ToastUtils.showShort("此版本为最新版本");
        checkingDialog.dismiss();
    }

    public void showUpgradeDialog(final ApkBean apkBean){
        // Dialog work is posted to the UI thread, so this method can be called from any thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                UpgradeDialog upgradeDialog = new UpgradeDialog(VersionDescriptionActivity.this);
                upgradeDialog.setTitleText("版本更新").setMessage(apkBean.getData().getAppInfo().getUpgradeContent());
                upgradeDialog.setOkButton("立即更新", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The download starts first, and then a progress dialog at 0 is opened for
                        // onDownloadProgress to update.
                        FileDownloader downloader = new FileDownloader(VersionDescriptionActivity.this);
                        downloader.download(apkBean.getData().getAppInfo().getDownloadUrl());
                        showDownloadProgress(0);
                    }
                });
                // Upgrade mode 1 has no cancel button and can be closed neither by back nor by an
                // outside touch. Any other mode adds a "稍后再说" button and allows closing by an
                // outside touch.
                if(apkBean.getData().getAppInfo().getUpgradeMode() == 1){
                    upgradeDialog.setCancelable(false);
                }else{
                    upgradeDialog.setCancelButton("稍后再说", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            upgradeDialog.dismiss();
                        }
                    });
                }
                upgradeDialog.setCanceledOnTouchOutside(apkBean.getData().getAppInfo().getUpgradeMode() != 1);
                upgradeDialog.show();
            }
        });

    }

    @Override
    public void showApkVersion(ApkBean apkBean) {
        // Only code 1000 with a strictly greater remote version code opens the dialog. For
        // example, remote 25 against local 24 opens it, while 24 against 24 shows the
        // latest-version toast.
        if("1000".equals(apkBean.getResultCode())){
            int versionCode = apkBean.getData().getAppInfo().getVersionCode();
            //网络版本号大于本地版本号，则显示升级对话框
            if(versionCode > VersionUtils.getVersionCode(BaseApplication.getInstance())){
                showUpgradeDialog(apkBean);
            }else {
                ToastUtils.showShort("此版本为最新版本");
            }
        }else {
            ToastUtils.showShort("此版本为最新版本");
        }
        // The loading tip is closed whichever branch ran.
        checkingDialog.dismiss();
    }

    @Override
    public void showErrorMessage() {
        checkingDialog.dismiss();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.onfinish:
                finish();
                break;
            case R.id.update:
                // A new loading tip is created on each tap; this is the instance that the result
                // callbacks dismiss.
                checkingDialog = new QMUITipDialog.Builder(VersionDescriptionActivity.this).setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).setTipWord("正在检查更新").create();
                checkingDialog.show();
                requestUpgradeInfo();
                break;
        }
    }
}
