/*
 * Implements the update contract through listeners only. checkUpgrade posts the installed version
 * code to the upgrade endpoint on a new NoHttp queue and uses Gson to parse the string reply into
 * an ApkParser. downloadApk forwards callbacks from the shared DownloadManager to the caller's
 * listener. Neither method returns a value.
 */
package cn.com.jt11.trafficnews.module.user.mvp.update;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.download2.DownloadManager;
import cn.com.jt11.trafficnews.common.util.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.utils.AppContants;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.download.ApkParser;

import com.google.gson.Gson;

import java.io.File;

public class AppUpdateRepository implements AppUpdateApi {
    @Override
    public void checkUpgrade(final UpgradeListener upgradeListener) {
        // A new queue is created for each check rather than shared between calls.
        final RequestQueue queue = NoHttp.newRequestQueue();
        Request request = NoHttp.createStringRequest(AppContants.apiUrl + "/v1/cms/appUpgrade/getAppUpgrade", RequestMethod.POST);
        // The version code becomes a string by concatenation, so for example 42 is sent as "42".
        request.add("appVersionCode", ""+ SystemUtils.getVersionCode(MainApplication.getContext()));
        // The request is queued with what = 0, the value that onSucceed checks, so a success
        // reported under any other code is dropped.
        queue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onFinish(int what) {

            }

            // Parses the upgrade info returned for request 0
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    response.getRequest().cancel();
                    String jsonObject = response.get();
                    // Gson maps the JSON reply onto ApkParser's fields. A malformed body makes
                    // fromJson throw, so the listener is never called.
                    ApkParser apk = new Gson().fromJson(jsonObject,ApkParser.class);
                    upgradeListener.onUpgradeParsed(apk);
                }
            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // The response is not inspected, so every failure reports code 1 with the same
                // fixed message.
                upgradeListener.onError(1, "请求失败了");
            }
        });
    }

    @Override
    public void downloadApk(final String downloadUrl, final DownloadListener downloadListener) {
        // The fully qualified name is needed because this listener type comes from another package
        // than AppUpdateApi.DownloadListener. Each callback is logged and then forwarded with its
        // arguments unchanged.
        DownloadManager.getInstance().download(downloadUrl, new cn.com.jt11.trafficnews.common.download.DownloadListener() {
            @Override
            public void onStateChanged(int progress) {
                Logger.logVerbose("mira", "progress    " + progress);
                downloadListener.onProgress(progress);
            }

            @Override
            public void onSuccess(File file) {
                file.length();
                // The file size is logged before the file is handed to the caller.
                Logger.logVerbose("tov", "size " + file.length());
                downloadListener.onDownloadComplete(file);
            }

            @Override
            public void onError(int errorCode, String errorMessage) {
                Logger.logVerbose("mira", "fail " + errorCode + "  " + errorMessage);
                downloadListener.onDownloadFailed(errorCode, errorMessage);
            }
        });
    }
}
