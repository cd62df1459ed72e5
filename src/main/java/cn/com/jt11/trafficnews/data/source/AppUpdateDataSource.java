/*
 * Checks the server for a newer app version and downloads the APK, as an ApkSource. setCallback
 * posts the installed version code to the upgrade endpoint and passes the Gson-parsed ApkParser to
 * the callback. downloadApk hands a URL to the TaskManager singleton, logs each success, failure
 * and progress event, and forwards it to the given listener. Both calls return at once, so results
 * arrive only through the callbacks.
 */
package cn.com.jt11.trafficnews.data.source;

import cn.com.jt11.trafficnews.MainApplication;
import cn.com.jt11.trafficnews.common.download.TaskManager;
import cn.com.jt11.trafficnews.common.logging.Logger;
import cn.com.jt11.trafficnews.common.http.nohttp.HttpManager;
import cn.com.jt11.trafficnews.common.http.nohttp.RequestMethod;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.OnResponseListener;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Request;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.RequestQueue;
import cn.com.jt11.trafficnews.common.http.nohttp.rest.Response;
import cn.com.jt11.trafficnews.common.utils.DeviceIdUtils;
import cn.com.jt11.trafficnews.common.utils.SharedPrefs;
import cn.com.jt11.trafficnews.data.ApkSource;
import cn.com.jt11.trafficnews.data.bean.ApkParser;

import com.google.gson.Gson;

import java.io.File;

/**
 * 检测升级与下载 APK 的数据源
 */
public class AppUpdateDataSource implements ApkSource {
    @Override
    public void setCallback(ApkParseCallback callback) {
        RequestQueue requestQueue = HttpManager.getRequestQueue();
        Request<String> request = HttpManager.createRequest(SharedPrefs.apiUrl + "/v1/cms/appUpgrade/getAppUpgrade", RequestMethod.POST);
        request.add("appVersionCode", DeviceIdUtils.getVersionCode(MainApplication.getInstance())+"");
        // Request id 0 is the what value that onSucceed checks to recognise this request.
        requestQueue.add(0, request, new OnResponseListener<String>() {
            @Override
            public void onStart(int what) {

            }

            @Override
            public void onSucceed(int what, Response<String> response) {
                // A response with any other id is ignored, so the callback gets neither success
                // nor failure for it.
                if (what == 0) {
                    response.getRequest().cancel();
                    String result = response.get();
                    // A body that is not valid JSON makes Gson throw here rather than reaching
                    // onFail.
                    ApkParser parser = new Gson().fromJson(result, ApkParser.class);
                    callback.onSuccess(parser);
                }
            }

            @Override
            public void onFailed(int what, Response<String> response) {
                // Every failure maps to code 1 with a fixed message, and the response's own error
                // is dropped.
                callback.onFail(1, "请求失败了");
            }

            @Override
            public void onFinish(int what) {

            }
        });
    }

    @Override
    public void downloadApk(String url, ApkSource.DownloadListener listener) {
        TaskManager.getInstance().download(url,
                new cn.com.jt11.trafficnews.common.download2.DownloadListener() {


                    @Override
                    public void onSuccess(File file) {
                        // The length is read only for the debug log.
                        long length = file.length();
                        Logger.debug("tom","size "+length);
                        listener.onSuccess(file);
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Logger.debug("ben","fail "+code+"  "+msg);
                        // The downloader's code and message pass through unchanged.
                        listener.onFail(code,msg);
                    }

                    @Override
                    public void onProgress(int i) {
                        Logger.debug("ben","progress    "+i);
                        listener.onProgress(i);
                    }


                });
    }
}
