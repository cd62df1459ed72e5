/*
 * Implements the update contract on top of the app's HTTP and download helpers. checkUpgrade posts
 * the installed version code to the upgrade endpoint, maps the JSON reply onto ApkParser with Gson
 * and hands the result to the listener. download passes the URL to the shared TaskManager and
 * relays success, progress and failure to the caller's listener, logging each event. No state is
 * kept between calls, so each call wires up its own anonymous listener.
 */
package cn.com.jt11.trafficnews.plugins.user.data.appupdate;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.download.TaskManager;
import cn.com.jt11.trafficnews.common.logging.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.http.nohttp.request.ResponseListener;
import cn.com.jt11.trafficnews.common.utils.DeviceIdUtils;
import cn.com.jt11.trafficnews.plugins.user.data.bean.download.ApkParser;

import com.google.gson.Gson;

import java.io.File;

public class AppUpdaterImpl implements AppUpdater {

    @Override
    public void checkUpgrade(final UpgradeListener listener) {
        RequestQueue requestQueue = HttpManager.newRequestQueue();
        Request request = HttpManager.createStringRequest("https://api.news-service.example/api/v1/cms/appUpgrade/getAppUpgrade", RequestMethod.POST);
        // Adding "" turns the int version code into the text value that the form field takes.
        request.add("appVersionCode", DeviceIdUtils.getVersionCode(MainApplication.getContext()) + "");
        // Request id 0 comes back as what in each callback, and onSucceed checks it so that only
        // this request's body is parsed.
        requestQueue.add(0, request, new ResponseListener<String>() {

            @Override
            public void onStart(int what) {
            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                if (what == 0) {

                    response.getHeaders().getResponseCode();

                    String bodyString = response.get();

                    // If the body is not valid JSON, fromJson throws before onUpgradeSuccess is
                    // reached.
                    ApkParser parser = new Gson().fromJson(bodyString, ApkParser.class);
                    listener.onUpgradeSuccess(parser);

                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Every failure is reported as error code 1 with the same fixed message, and the
                // response itself is not inspected.
                listener.onUpgradeFail(1, "请求失败了");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void download(final String url, final DownloadListener listener) {
        // The fully qualified type is needed because the download2 listener and the interface
        // being served are both named DownloadListener.
        TaskManager.getInstance().download(url, new cn.com.jt11.trafficnews.common.download2.DownloadListener() {
            @Override
            public void onSuccess(File file) {
                // The size is read only for the debug log line.
                long size = file.length();
                Logger.debug("DownloadSize", "size " + size);
                listener.onDownloadSuccess(file);
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                Logger.debug("DownloadTask", "fail " + errorCode + "  " + errorMessage);
                listener.onDownloadFail(errorCode, errorMessage);
            }

            @Override
            public void onProgress(int progress) {
                Logger.debug("DownloadTask", "progress    " + progress);
                listener.onProgress(progress);
            }
        });
    }
}
