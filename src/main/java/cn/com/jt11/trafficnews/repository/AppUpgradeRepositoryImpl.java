/*
 * Implements ApkUpdater with two independent operations. setParseListener posts the installed
 * version code to the upgrade endpoint and gives the Gson-parsed ApkParser to the listener.
 * downloadApk hands a URL to the DownloadManager singleton and relays progress, the finished file
 * or an error to its listener. The class keeps no fields, so the calls share no state.
 */
package cn.com.jt11.trafficnews.repository;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.download2.DownloadManager;
import cn.com.jt11.trafficnews.common.util.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.NoHttp;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.StringRequest;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.common.utils.SystemUtils;
import cn.com.jt11.trafficnews.data.bean.ApkParser;
import cn.com.jt11.trafficnews.mvp.ApkUpdater;

import com.google.gson.Gson;

import java.io.File;

public class AppUpgradeRepositoryImpl implements ApkUpdater {

    public AppUpgradeRepositoryImpl() {
    }


    @Override
    public void setParseListener(ApkUpdater.ApkParseListener listener) {
        // A new request queue is created on every call rather than shared.
        RequestQueue mRequestQueue = NoHttp.newRequestQueue();
        StringRequest request = NoHttp.createStringRequest(SharedPrefs.apiUrl + "/v1/cms/appUpgrade/getAppUpgrade", RequestMethod.POST);
        // The version code is sent as a decimal string; for example, 42 becomes "42" through the +
        // "" concatenation.
        request.add("appVersionCode", SystemUtils.getVersionCode(MainApplication.getAppContext())+"");

        // The value 0 passed here comes back as what in the callbacks, which is why onSucceed
        // checks what == 0.
        mRequestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {
                    response.getRequest().cancel();

                    String jsonString = response.get();
                    Gson gson = new Gson();
                    // Gson throws JsonSyntaxException for malformed JSON, so the listener is then
                    // not called. A null body makes fromJson return null, which onParsed receives
                    // as it is.
                    ApkParser apkVersion = gson.fromJson(jsonString,ApkParser.class);
                    listener.onParsed(apkVersion);
                }
            }

            @Override
            public void onFinish(int what) {

            }

            @Override
            public void onStart(int what) {

            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Every failure reaches the listener as code 1 with one fixed message, so the
                // response's own details are not passed on.
                listener.onError(1, "请求失败了");
            }
        });
    }

    @Override
    public void downloadApk(String url, ApkUpdater.DownloadListener listener) {
        DownloadManager.getInstance().download(url, new cn.com.jt11.trafficnews.common.download.DownloadListener() {
            @Override
            public void onStateChanged(int progress) {
                Logger.logVerbose("robin","progress    "+progress);
                // Each progress change is forwarded through the listener's onStart, so onStart can
                // fire many times during one download.
                listener.onStart(progress);
            }

            @Override
            public void onSuccess(File file) {
                // The file length is read only for the log line; the file is passed on unchanged.
                long size = file.length();
                Logger.logVerbose("casey","size "+size);

                listener.onSuccess(file);
            }

            @Override
            public void onError(int errorCode, String msg) {
                Logger.logVerbose("robin","fail "+errorCode+"  "+msg);

                // The error code and message reach the listener as DownloadManager reported them.
                listener.onError(errorCode,msg);
            }
        });
    }
}
