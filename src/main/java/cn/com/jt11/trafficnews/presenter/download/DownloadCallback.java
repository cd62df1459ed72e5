/*
 * Receives download progress, the finished file, a failure signal and a completion notice.
 */
package cn.com.jt11.trafficnews.presenter.download;

import java.io.File;

/**
 * @描述 网络访问回调类
 */
public interface DownloadCallback {

    /*请求成功*/
    void onSuccess(File file);

    void onProgress(int progress);

    void onError();

    void onComplete();
}
