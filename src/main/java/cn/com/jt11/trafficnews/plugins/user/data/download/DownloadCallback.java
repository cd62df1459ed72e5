package cn.com.jt11.trafficnews.plugins.user.data.download;

import java.io.File;

/**
 * 下载APP回调
 */

public interface DownloadCallback {
    //请求成功
    void onSuccess(File file);
    //请求失败
    void onFailure();
    //进度
    void onProgress(int progress);
    //请求结束
    void onFinish();
}
